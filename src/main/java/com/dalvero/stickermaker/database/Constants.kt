/*
 * Holds the database file name and the schema version that StickerMakerDatabase uses.
 */
package com.dalvero.stickermaker.database

object Constants {
    const val DATABASE_NAME = "sticker_maker_db"
    const val VERSION = 4
}
