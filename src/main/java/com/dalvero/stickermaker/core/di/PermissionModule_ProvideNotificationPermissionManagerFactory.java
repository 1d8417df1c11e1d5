/*
 * Supplies a NotificationPermissionManager by resolving a Context and a PermissionManager and
 * passing both to PermissionModule.provideNotificationPermissionManager. The PermissionManager
 * input has the type that PermissionModule_ProvidePermissionManagerFactory produces.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvideNotificationPermissionManagerFactory implements Factory<NotificationPermissionManager> {
  private final PermissionModule module;

  /**
   * Provider of the Context handed to the module as its context argument.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public PermissionModule_ProvideNotificationPermissionManagerFactory(PermissionModule module,
      Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionManager get() {
    // The Context is resolved before the PermissionManager on every call, and nothing is cached
    // between calls.
    return provideNotificationPermissionManager(module, mContextProvider.get(), permissionManagerProvider.get());
  }

  public static PermissionModule_ProvideNotificationPermissionManagerFactory create(
      PermissionModule module, Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new PermissionModule_ProvideNotificationPermissionManagerFactory(module, mContextProvider, permissionManagerProvider);
  }

  public static NotificationPermissionManager provideNotificationPermissionManager(
      PermissionModule module, Context context, PermissionManager permissionManager) {
    // A null returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationPermissionManager(context, permissionManager));
  }
}
