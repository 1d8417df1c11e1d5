/*
 * Supplies a DownloadService to Dagger by handing the Context from its provider to
 * ShareModule.provideDownloadService. get() asks the Context provider on each call, and the static
 * helpers allow building the factory or calling the module method directly.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.download.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  private final ShareModule module;

  private final Provider<Context> contextProvider;

  public ShareModule_ProvideDownloadServiceFactory(ShareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(module, contextProvider.get());
  }

  public static ShareModule_ProvideDownloadServiceFactory create(ShareModule module,
      Provider<Context> contextProvider) {
    return new ShareModule_ProvideDownloadServiceFactory(module, contextProvider);
  }

  public static DownloadService provideDownloadService(ShareModule instance, Context context) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadService(context));
  }
}
