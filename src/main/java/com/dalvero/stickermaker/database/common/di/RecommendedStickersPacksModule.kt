/*
 * Hilt module in the singleton component that binds the recommended sticker packs repository
 * interface to its implementation.
 */
package com.dalvero.stickermaker.database.common.di

import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepository
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RecommendedStickersPacksModule {

    /**
     * This binding is scoped as a singleton, unlike the binding for the user's own packs, so all
     * consumers share one implementation instance.
     */
    @Singleton
    @Binds
    fun bindsRecommendedStickersPackRepository(
        roomRepository: RecommendedStickersPackRepositoryImpl
    ): RecommendedStickersPackRepository
}
