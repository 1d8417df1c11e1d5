/*
 * Binds the DispatcherProvider interface to DispatcherProviderImpl, so any request for
 * DispatcherProvider gets that class, which Dagger must be able to construct itself.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl

import dagger.Binds
import dagger.Module

@Module
interface CoreBindModule {

    @Binds
    fun bindDispatcherProvider(
        binding: DispatcherProviderImpl
    ): DispatcherProvider
}
