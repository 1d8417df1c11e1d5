/*
 * Helpers that take the first stickers of a pack and fetch one by position.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.common.helpers

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack

fun getStickersFromPack(stickersPack: StickersPack?, limit: Int = 4): List<Sticker> {
    val stickers = mutableListOf<Sticker>()

    if (stickersPack != null && stickersPack.stickers.isNotEmpty()) {
        stickersPack.stickers.forEach {
            // Returns as soon as the list reaches the limit: a pack of six stickers with limit 4
            // yields the first four, and a null or empty pack yields an empty list.
            if (stickers.size != limit) {
                stickers.add(it)
            } else {
                return stickers
            }
        }
    }

    return stickers
}

fun getSticker(stickers: List<Sticker>, index: Int): Sticker? {
    return if (stickers.isNotEmpty() && index < stickers.size) stickers[index] else null
}
