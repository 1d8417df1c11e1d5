/*
 * Supplies AnalyticsService from the application Context and a DispatcherProvider. The provider
 * has no scope, so Dagger builds a new AnalyticsService for each place that injects one.
 */
package com.dalvero.stickermaker.core.di

import android.content.Context

import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class AnalyticsModule {
    @Provides
    fun provideAnalyticsService(
        @ApplicationContext context: Context,
        dispatcher: DispatcherProvider
    ): AnalyticsService {
        return AnalyticsService(context, dispatcher)
    }
}
