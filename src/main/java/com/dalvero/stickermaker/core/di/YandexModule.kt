/*
 * Provides a YandexService built on a YandexMetricHelper. Both providers are unscoped, so every
 * injection of YandexService creates a new service and a new helper.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.services.yandexmetric.YandexService
import com.dalvero.stickermaker.core.services.yandexmetric.helpers.YandexMetricHelper

import dagger.Module
import dagger.Provides

@Module
class YandexModule {

    @Provides
    fun provideYandexMetricHelper(): YandexMetricHelper {
        return YandexMetricHelper()
    }

    @Provides
    fun provideYandexService(yandexMetricHelper: YandexMetricHelper): YandexService {
        return YandexService(yandexMetricHelper)
    }
}
