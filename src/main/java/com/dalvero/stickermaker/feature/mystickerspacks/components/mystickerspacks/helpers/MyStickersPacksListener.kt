/*
 * Bundles two callbacks keyed by an Int, one returning nothing and one returning a StickersPack.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers

import com.elrivik.maker.common.data.entities.StickersPack

data class MyStickersPacksListener(
    val getStickersPacks: (Int) -> Unit,
    val getStickersPack: (Int) -> StickersPack
)
