package com.dalvero.stickermaker.core.di

import android.content.Context

import com.norbeza.group.android.sdk.whatsapp.WhatsAppSdk
import com.norbeza.group.android.sdk.whatsapp.WhatsAppSdkImpl
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

@Module
class WhatsAppSDKModule {

    /**
     * This provider runs once, so setConfigs is applied only when WhatsAppService is first
     * injected.
     */
    @Provides
    @Singleton
    fun provideWhatsAppSdk(
        @ApplicationContext context: Context,
        configService: ConfigService
    ): WhatsAppService {
        val sdk: WhatsAppSdk = WhatsAppSdkImpl(context, Dispatchers.IO)
        // The storage link is read a single time. If lastStorageLinkWithSuccess is S,
        // the path is "S/storage/stickers/webp", and later changes to the link are never picked up
        // here.
        sdk.setConfigs(
            packageId = context.packageName,
            storageUri = configService.lastStorageLinkWithSuccess + "/storage/stickers/webp",
            verboseLogging = BuildConfigUtil.isDevMode()
        )
        // The sdk has already been configured by the time WhatsAppService receives it.
        return WhatsAppService(context, configService, sdk)
    }
}
