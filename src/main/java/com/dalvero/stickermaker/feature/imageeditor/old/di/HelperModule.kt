/*
 * Dagger module that builds RemoteImageDownloadingHelper from the application context plus the
 * ConfigService and AnalyticsService taken from the graph. The provider has no scope annotation,
 * so every injection point that asks for the helper gets a freshly constructed instance.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.di

import android.content.Context

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class HelperModule {

     @Provides
    fun provideRemoteImageDownloadingHelper(
        @ApplicationContext context: Context,
        configService: ConfigService,
        analyticsService: AnalyticsService
    ): RemoteImageDownloadingHelper {
        return RemoteImageDownloadingHelper(context, configService, analyticsService)
    }


}
