/*
 * Maps stored pack entities to pack models in the same order, one call to mapToStickersPack each.
 */
package com.dalvero.stickermaker.database.stickerspack.utils

import com.dalvero.stickermaker.database.stickerspack.entities.StickersPackEntity

fun StickersPackMapper.mapToStickersPacks(
    databasePacks: List<StickersPackEntity>
) = databasePacks.map {
    mapToStickersPack(it)
}
