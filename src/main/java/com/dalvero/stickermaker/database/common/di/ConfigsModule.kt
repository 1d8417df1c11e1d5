/*
 * Hilt module in the singleton component that binds the configs repository interface to its
 * implementation.
 */
package com.dalvero.stickermaker.database.common.di

import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepository
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ConfigsModule {

    @Singleton
    @Binds
    fun bindsConfigsRepository(
        roomRepository: OOKConfigsRepositoryImpl
    ): OOKConfigsRepository
}
