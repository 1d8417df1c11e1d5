/*
 * Room database with one entity, StickersPackEntity; StickerConverter handles field types Room
 * cannot store directly, and Room generates the stickersPackDao implementation.
 */
package com.dalvero.stickermaker.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao
import com.dalvero.stickermaker.database.stickerspack.entities.StickersPackEntity
import com.dalvero.stickermaker.database.stickerspack.utils.StickerConverter

/**
 * Schema export is turned off, and the version comes from Constants.
 */
@Database(entities = [StickersPackEntity::class], version = Constants.VERSION, exportSchema = false)
@TypeConverters(StickerConverter::class)
abstract class StickerMakerDatabase : RoomDatabase() {
    abstract val stickersPackDao: StickersPackDao
}
