/*
 * Provides the three dialog managers and the DialogsManager that groups them. All four are
 * @Singleton, so DialogsManager holds the same instances that other classes inject. One example is
 * the LoadingDialogManager that AdsModule also hands to the interstitial ad service. The rating
 * manager needs InterstitialAdService, which in turn needs LoadingDialogManager, so Dagger builds
 * the loading manager before either.
 */
package com.dalvero.stickermaker.core.di

import android.content.Context

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManagerImpl
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManagerImpl
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManagerImpl
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class DialogsModule {

    /**
     * Dagger matches providers on the return type, RatingDialogManager, so the function name has
     * no effect on injection.
     */
    @Provides
    @Singleton
    fun provideRatePopupManager(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService,
        interstitialAdService: InterstitialAdService
    ): RatingDialogManager {
        return RatingDialogManagerImpl(context, analyticsService, interstitialAdService)
    }

    @Provides
    @Singleton
    fun provideLoadingPopupManager(): LoadingDialogManager {
        return LoadingDialogManagerImpl()
    }

    @Provides
    @Singleton
    fun provideNotificationPermissionDialogManager(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService,
        permissionManager: NotificationPermissionManager
    ): NotificationPermissionDialogManager {
        return NotificationPermissionDialogManagerImpl(context, analyticsService, permissionManager)
    }

    @Provides
    @Singleton
    fun provideDialogManager(
        @ApplicationContext context: Context,
        notificationPermissionDialogManager: NotificationPermissionDialogManager,
        ratePopUpManager: RatingDialogManager,
        loadingDialogManager: LoadingDialogManager
    ): DialogsManager {
        // Context and the three managers are passed by position, in the order of DialogsManager's
        // constructor.
        return DialogsManager(
            context,
            notificationPermissionDialogManager,
            ratePopUpManager,
            loadingDialogManager
        )
    }
}
