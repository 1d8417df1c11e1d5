/*
 * Supplies PermissionManagerImpl objects to Dagger from a single Context provider. Each get call
 * reads that provider once and hands the Context to newInstance, which runs the constructor.
 * create returns a new factory around the given provider.
 */
package com.dalvero.stickermaker.core.managers.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManagerImpl_Factory implements Factory<PermissionManagerImpl> {
  private final Provider<Context> mContextProvider;

  public PermissionManagerImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PermissionManagerImpl get() {
    return newInstance(mContextProvider.get());
  }

  public static PermissionManagerImpl_Factory create(Provider<Context> mContextProvider) {
    return new PermissionManagerImpl_Factory(mContextProvider);
  }

  public static PermissionManagerImpl newInstance(Context mContext) {
    return new PermissionManagerImpl(mContext);
  }
}
