package com.dalvero.stickermaker.database.stickerspack.entities

import com.dalvero.stickermaker.core.utils.StickersPackType

data class StickersPackEntity(
    var id: Long? = null,
    val name: String = "",
    val trayImagePath: String = "",
    val identifier: String = "",
    val stickerEntities: List<StickerEntity> = emptyList(),
    val type: String = StickersPackType.MY_PACK.toString(),
) {
    /**
     * The DAO builds its query strings from these names, so they must match the stored columns.
     */
    object Schema {
        const val TABLE_NAME = "stickers_packs"
        const val IDENTIFIER = "identifier"
        const val TYPE = "type"
        const val NAME = "name"
        const val TRAY_IMAGE_PATH = "trayImagePath"
        const val STICKERS = "stickers"
    }
}
