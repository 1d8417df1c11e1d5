/*
 * Supplies a PermissionManager by resolving a Context and passing it to
 * PermissionModule.providePermissionManager. The result has the type that the notification
 * permission manager factory takes as an input.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final PermissionModule module;

  private final Provider<Context> contextProvider;

  public PermissionModule_ProvidePermissionManagerFactory(PermissionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // The Context is fetched from its provider on each call, and a new module call follows each
    // time.
    return providePermissionManager(module, contextProvider.get());
  }

  public static PermissionModule_ProvidePermissionManagerFactory create(PermissionModule module,
      Provider<Context> contextProvider) {
    return new PermissionModule_ProvidePermissionManagerFactory(module, contextProvider);
  }

  public static PermissionManager providePermissionManager(PermissionModule module,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePermissionManager(context));
  }
}
