/*
 * Produces a ShareService for Dagger from a Context, a GetShareElementsHelper and an
 * AnalyticsService, passing them to ShareModule.provideShareService and checking the result for
 * null. The static create mirrors the constructor, and the static provideShareService lets the
 * module be called without a factory.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.share.GetShareElementsHelper;
import com.dalvero.stickermaker.core.services.share.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareServiceFactory implements Factory<ShareService> {
  private final ShareModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetShareElementsHelper> getShareElementsHelperProvider;

  /**
   * Named log, but it supplies the AnalyticsService passed as the module's third argument.
   */
  private final Provider<AnalyticsService> logProvider;

  public ShareModule_ProvideShareServiceFactory(ShareModule module,
      Provider<Context> contextProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider,
      Provider<AnalyticsService> logProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getShareElementsHelperProvider = getShareElementsHelperProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ShareService get() {
    // Arguments are evaluated left to right, so the Context provider is asked first and the
    // analytics provider last; an exception from an earlier provider stops the later ones.
    return provideShareService(module, contextProvider.get(), getShareElementsHelperProvider.get(), logProvider.get());
  }

  public static ShareModule_ProvideShareServiceFactory create(ShareModule module,
      Provider<Context> contextProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider,
      Provider<AnalyticsService> logProvider) {
    return new ShareModule_ProvideShareServiceFactory(module, contextProvider, getShareElementsHelperProvider, logProvider);
  }

  public static ShareService provideShareService(ShareModule instance, Context context,
      GetShareElementsHelper getShareElementsHelper, AnalyticsService log) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareService(context, getShareElementsHelper, log));
  }
}
