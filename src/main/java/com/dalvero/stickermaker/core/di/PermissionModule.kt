/*
 * Provides a general PermissionManager and a NotificationPermissionManager built on it.
 * PermissionManager is unscoped, so a new one is made for each request. The notification manager
 * is @Singleton and keeps the single PermissionManager it received when it was first built.
 */
package com.dalvero.stickermaker.core.di

import android.content.Context

import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.managers.permission.PermissionManagerImpl
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManagerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class PermissionModule {

    @Provides
    fun providePermissionManager(@ApplicationContext context: Context): PermissionManager {
        return PermissionManagerImpl(context)
    }

    @Provides
    @Singleton
    fun provideNotificationPermissionManager(
        @ApplicationContext mContext: Context,
        permissionManager: PermissionManager
    ): NotificationPermissionManager {
        // Both managers get the application Context, so the singleton never holds a screen's
        // Context.
        return NotificationPermissionManagerImpl(mContext, permissionManager)
    }
}
