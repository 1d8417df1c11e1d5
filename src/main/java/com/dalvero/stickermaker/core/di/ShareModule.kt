/*
 * Provides the sharing and download services. ShareService and GetShareElementsHelper are
 * @Singleton, and ShareService is built with the helper, so it shares one helper instance with any
 * other class that injects it. DownloadService is unscoped and built anew for each request.
 */
package com.dalvero.stickermaker.core.di

import android.content.Context

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.download.DownloadService
import com.dalvero.stickermaker.core.services.download.DownloadServiceImpl
import com.dalvero.stickermaker.core.services.share.GetShareElementsHelper
import com.dalvero.stickermaker.core.services.share.GetShareElementsHelperImpl
import com.dalvero.stickermaker.core.services.share.ShareService
import com.dalvero.stickermaker.core.services.share.ShareServiceImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ShareModule {

    @Provides
    @Singleton
    fun provideShareService(
        @ApplicationContext context: Context,
        getShareElementsHelper: GetShareElementsHelper,
        log: AnalyticsService
    ): ShareService {
        // The arguments are positional, in the order ShareServiceImpl declares them: context, the
        // helper, then the AnalyticsService named log.
        return ShareServiceImpl(context, getShareElementsHelper, log)
    }

    @Provides
    @Singleton
    fun provideShareElementsHelper(
        @ApplicationContext context: Context
    ): GetShareElementsHelper {
        return GetShareElementsHelperImpl(context)
    }

    @Provides
    fun provideDownloadService(@ApplicationContext context: Context): DownloadService {
        return DownloadServiceImpl(context)
    }
}
