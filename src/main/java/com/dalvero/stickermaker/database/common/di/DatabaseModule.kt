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

    /**
     * The component asks for the database anew for every DAO, so one instance is kept per
     * application context: Room only tells its Flows of writes made through the same instance.
     */
    private val databases = HashMap<Context, StickerMakerDatabase>()

    @Provides
    @Synchronized
    fun provideStickerMakerDatabase(
        @ApplicationContext context: Context,
    ): StickerMakerDatabase = databases.getOrPut(context) { Room
        .databaseBuilder(
            context,
            StickerMakerDatabase::class.java,
            Constants.DATABASE_NAME,
        ).fallbackToDestructiveMigration()
        .build() }
}
