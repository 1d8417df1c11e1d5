/*
 * Hilt module that provides the sticker pack DAO by reading it from the injected database.
 */
package com.dalvero.stickermaker.database.common.di

import com.dalvero.stickermaker.database.StickerMakerDatabase
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {

    /**
     * This provider has no scope, so it runs again for each injection.
     */
    @Provides
    fun provideStickersPackDao(database: StickerMakerDatabase): StickersPackDao {
        return database.stickersPackDao
    }

}
