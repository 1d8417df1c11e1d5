/*
 * Provides NotificationServiceImpl as NotificationService without a scope, so each request,
 * including ConfigService's, builds a new instance.
 */
package com.dalvero.stickermaker.core.di

import com.dalvero.stickermaker.core.services.notification.NotificationService
import com.dalvero.stickermaker.core.services.notification.NotificationServiceImpl

import dagger.Module
import dagger.Provides

@Module
class NotificationModule {

    @Provides
    fun provideNotificationService(): NotificationService {
        return NotificationServiceImpl()
    }

}
