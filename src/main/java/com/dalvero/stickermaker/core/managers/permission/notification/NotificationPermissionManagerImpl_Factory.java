/*
 * Builds NotificationPermissionManagerImpl objects from a Context provider and a PermissionManager
 * provider, so the notification manager receives its permission manager from outside instead of
 * building one. get reads both providers in declaration order and passes the values to
 * newInstance, which calls the constructor. create wraps the two providers in a new factory.
 */
package com.dalvero.stickermaker.core.managers.permission.notification;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionManagerImpl_Factory implements Factory<NotificationPermissionManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public NotificationPermissionManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionManagerImpl get() {
    // The PermissionManager value comes from the provider passed in, so the concrete type used is
    // decided by that binding, not by this factory.
    return newInstance(mContextProvider.get(), permissionManagerProvider.get());
  }

  public static NotificationPermissionManagerImpl_Factory create(Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new NotificationPermissionManagerImpl_Factory(mContextProvider, permissionManagerProvider);
  }

  public static NotificationPermissionManagerImpl newInstance(Context mContext,
      PermissionManager permissionManager) {
    return new NotificationPermissionManagerImpl(mContext, permissionManager);
  }
}
