/*
 * Creates NotificationPermissionDialogManagerImpl instances for Dagger by calling the class's
 * constructor with a Context, an AnalyticsService and a NotificationPermissionManager. The three
 * providers are stored at construction and resolved in that order on each get(), then passed to
 * newInstance. The static create mirrors the constructor, and newInstance allows building the
 * manager from values already in hand.
 */
package com.dalvero.stickermaker.core.managers.dialog.notificationpermission;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionDialogManagerImpl_Factory implements Factory<NotificationPermissionDialogManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the underlying NotificationPermissionManager, distinct from the dialog manager this
   * factory builds.
   */
  private final Provider<NotificationPermissionManager> permissionManagerProvider;

  public NotificationPermissionDialogManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionDialogManagerImpl get() {
    return newInstance(mContextProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }

  public static NotificationPermissionDialogManagerImpl_Factory create(
      Provider<Context> mContextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    return new NotificationPermissionDialogManagerImpl_Factory(mContextProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  public static NotificationPermissionDialogManagerImpl newInstance(Context mContext,
      AnalyticsService analyticsService, NotificationPermissionManager permissionManager) {
    // No null check follows because a constructor call always yields an object or throws.
    return new NotificationPermissionDialogManagerImpl(mContext, analyticsService, permissionManager);
  }
}
