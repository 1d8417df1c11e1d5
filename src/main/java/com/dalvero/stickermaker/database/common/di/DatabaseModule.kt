package com.dalvero.stickermaker.database.common.di

import android.content.Context

import androidx.room.Room

import com.dalvero.stickermaker.database.Constants
import com.dalvero.stickermaker.database.StickerMakerDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    fun provideStickerMakerDatabase(
        @ApplicationContext context: Context,
    ): StickerMakerDatabase = Room
        .databaseBuilder(
            context,
            StickerMakerDatabase::class.java,
            Constants.DATABASE_NAME,
        ).fallbackToDestructiveMigration()
        .build()
}
