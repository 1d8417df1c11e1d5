package com.dalvero.stickermaker.database

import androidx.room.RoomDatabase

import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao

/**
 * Room builds this class in DatabaseModule, and DaoModule takes the DAO from it.
 */
abstract class StickerMakerDatabase : RoomDatabase() {
    abstract val stickersPackDao: StickersPackDao
}
