/*
 * Process-wide holder for at most one pending StickersPack, handed out once.
 */
package com.elrivik.maker.common.data.utils

import com.elrivik.maker.common.data.entities.StickersPack

object MyStickersPackData {
    private var updatedMyStickersPack: StickersPack? = null

    /**
     * A second set before a get overwrites the first, and null clears it.
     */
    fun setUpdatedMyStickersPack(updatedMyStickersPack: StickersPack?) {
        this.updatedMyStickersPack = updatedMyStickersPack
    }

    // Returns the pending pack once and clears it
    fun getUpdatedMyStickersPack(): StickersPack? =
        updatedMyStickersPack.also { updatedMyStickersPack = null }
}
