/*
 * Hilt module in the singleton component that binds MyStickersPackRepository to
 * MyStickersPackRepositoryImpl.
 */
package com.dalvero.stickermaker.database.common.di

import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface MyStickersPacksModule {
    /**
     * This binding has no scope annotation, so each injection gets a new instance unless the
     * implementation class declares a scope itself.
     */
    @Binds
    fun bindsMyStickersPackRoomRepository(
        roomRepository: MyStickersPackRepositoryImpl
    ): MyStickersPackRepository
}
