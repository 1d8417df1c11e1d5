/*
 * Room entity for one sticker pack per row, holding its stickers in a single column. Schema's
 * constants are the table and column names that the DAO queries also concatenate into SQL.
 */
package com.dalvero.stickermaker.database.stickerspack.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvero.stickermaker.core.utils.StickersPackType

/**
 * id starts null so Room assigns it on insert; type defaults to the string form of MY_PACK, the
 * value the DAO filters on.
 */
@Entity(tableName = StickersPackEntity.Schema.TABLE_NAME)
data class StickersPackEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo(name = StickersPackEntity.Schema.NAME)
    val name: String = "",
    @ColumnInfo(name = StickersPackEntity.Schema.TRAY_IMAGE_PATH)
    val trayImagePath: String = "",
    @ColumnInfo(name = StickersPackEntity.Schema.IDENTIFIER)
    val identifier: String = "",
    @ColumnInfo(name = StickersPackEntity.Schema.STICKERS)
    val stickerEntities: List<StickerEntity> = emptyList(),
    @ColumnInfo(name = StickersPackEntity.Schema.TYPE)
    val type: String = StickersPackType.MY_PACK.toString(),
) {
    /**
     * Renaming a constant here changes the column name and the DAO SQL together.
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
