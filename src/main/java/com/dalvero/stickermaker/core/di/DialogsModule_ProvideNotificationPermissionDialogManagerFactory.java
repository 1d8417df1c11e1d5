/*
 * Supplies a NotificationPermissionDialogManager by resolving a Context, an AnalyticsService and a
 * NotificationPermissionManager and passing them to
 * DialogsModule.provideNotificationPermissionDialogManager. The NotificationPermissionManager
 * input has the type that PermissionModule_ProvideNotificationPermissionManagerFactory produces,
 * and that factory itself needs a PermissionManager. Each get() resolves the providers and
 * delegates to the static method. The static method calls the module and rejects a null result.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideNotificationPermissionDialogManagerFactory implements Factory<NotificationPermissionDialogManager> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Yields the NotificationPermissionManager that the module method receives as its
   * permissionManager argument.
   */
  private final Provider<NotificationPermissionManager> permissionManagerProvider;

  public DialogsModule_ProvideNotificationPermissionDialogManagerFactory(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionDialogManager get() {
    // The providers are asked in argument order on every call: Context, then analytics, then the
    // permission manager. No instance is kept in this class.
    return provideNotificationPermissionDialogManager(module, contextProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }

  public static DialogsModule_ProvideNotificationPermissionDialogManagerFactory create(
      DialogsModule module, Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    return new DialogsModule_ProvideNotificationPermissionDialogManagerFactory(module, contextProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  public static NotificationPermissionDialogManager provideNotificationPermissionDialogManager(
      DialogsModule module, Context context, AnalyticsService analyticsService,
      NotificationPermissionManager permissionManager) {
    // A null returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationPermissionDialogManager(context, analyticsService, permissionManager));
  }
}
