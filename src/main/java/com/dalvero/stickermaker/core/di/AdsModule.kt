/*
 * Tells Dagger how to build the ad objects: the interstitial and banner ad services, the two
 * interstitial helpers, a MyTracker instance and GoogleCmp. Every provider here is @Singleton, so
 * each object is created once in the component that installs this module and is then shared. The
 * interstitial service is built from the load and show helpers provided below plus a
 * LoadingDialogManager. Dagger resolves those dependencies first, so the order of the functions in
 * the file does not matter. ConfigService, AnalyticsService and PerformanceService come from other
 * modules.
 */
package com.dalvero.stickermaker.core.di

import android.content.Context

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService
import com.dalvero.stickermaker.core.services.ads.banner.BannerAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelperImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelperImpl
import com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.performance.PerformanceService

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    fun provideInterstitialAdService(
        configService: ConfigService,
        analyticsService: AnalyticsService,
        loadInterstitialHelper: LoadInterstitialHelper,
        showInterstitialHelper: ShowInterstitialHelper,
        loadingDialogManager: LoadingDialogManager
    ): InterstitialAdService {
        // The five arguments are passed by position, so they must stay in the order that
        // InterstitialAdServiceImpl's constructor declares them.
        return InterstitialAdServiceImpl(
            configService,
            analyticsService,
            loadInterstitialHelper,
            showInterstitialHelper,
            loadingDialogManager
        )
    }

    @Provides
    @Singleton
    fun provideBannerAdService(
        configService: ConfigService
    ): BannerAdService {
        return BannerAdServiceImpl(
            configService
        )
    }

    /**
     * Takes the application Context rather than an Activity one, so this singleton never keeps a
     * screen alive.
     */
    @Provides
    @Singleton
    fun provideLoadInterstitialAdHelper(
        @ApplicationContext context: Context,
        configService: ConfigService
    ): LoadInterstitialHelper {
        return LoadInterstitialHelperImpl(context, configService)
    }

    @Provides
    @Singleton
    fun provideShowInterstitialAdHelper(
    ): ShowInterstitialHelper {
        return ShowInterstitialHelperImpl()
    }

    /**
     * Takes no dependencies. Because of the scope, the one MyTracker built here is the instance
     * every class injects.
     */
    @Provides
    @Singleton
    fun provideMyTrackerSdk(
    ): MyTracker {
        return MyTracker()
    }

    @Provides
    @Singleton
    fun provideGoogleCmp(
        analyticsService: AnalyticsService,
        performanceService: PerformanceService
    ): GoogleCmp {
        // Named arguments bind each service to its constructor slot, so reordering the parameters
        // cannot swap them.
        return GoogleCmp(
            analyticsService = analyticsService,
            performanceService = performanceService
        )
    }

}
