/*
 * Builds the configuration layer: a DevConfigHelper, a FirebaseRemoteConfigHelper that takes
 * AnalyticsService, and the ConfigService that combines them with NotificationService and
 * GoogleCmp. All three providers are @Singleton, so ConfigService and its helpers are created once
 * and then shared.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper
import com.dalvero.stickermaker.core.services.notification.NotificationService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConfigModule {

    @Provides
    @Singleton
    fun provideDevConfigHelper(): DevConfigHelper {
        return DevConfigHelper()
    }

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfigHelper(log: AnalyticsService): FirebaseRemoteConfigHelper {
        return FirebaseRemoteConfigHelper(log)
    }

    @Provides
    @Singleton
    fun provideConfigService(
        firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper,
        notificationService: NotificationService,
        devConfigHelper: DevConfigHelper,
        googleCmp: GoogleCmp
    ): ConfigService {
        // The arguments are positional and must follow ConfigService's constructor order.
        // GoogleCmp comes from AdsModule and needs analytics and performance services, and Dagger
        // rejects the graph if that chain leads back to ConfigService.
        return ConfigService(
            firebaseRemoteConfigHelper,
            notificationService,
            devConfigHelper,
            googleCmp
        )
    }


}
