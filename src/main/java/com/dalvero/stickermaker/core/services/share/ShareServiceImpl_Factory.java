/*
 * Supplies ShareServiceImpl to Dagger from a Context, a GetShareElementsHelper and an
 * AnalyticsService. All three are held as providers and resolved on each get(). create and
 * newInstance give provider-based and value-based ways to build the same service.
 */
package com.dalvero.stickermaker.core.services.share;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareServiceImpl_Factory implements Factory<ShareServiceImpl> {
  private final Provider<Context> mContextProvider;

  /**
   * This provider is typed by the GetShareElementsHelper interface, not by
   * GetShareElementsHelperImpl, so the implementation the service receives depends on how that
   * interface is bound.
   */
  private final Provider<GetShareElementsHelper> shareElementsHelperProvider;

  private final Provider<AnalyticsService> logProvider;

  public ShareServiceImpl_Factory(Provider<Context> mContextProvider,
      Provider<GetShareElementsHelper> shareElementsHelperProvider,
      Provider<AnalyticsService> logProvider) {
    this.mContextProvider = mContextProvider;
    this.shareElementsHelperProvider = shareElementsHelperProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ShareServiceImpl get() {
    // Resolves the Context, the helper and the analytics service in that order. Each call can
    // yield different objects if any of those bindings is unscoped.
    return newInstance(mContextProvider.get(), shareElementsHelperProvider.get(), logProvider.get());
  }

  public static ShareServiceImpl_Factory create(Provider<Context> mContextProvider,
      Provider<GetShareElementsHelper> shareElementsHelperProvider,
      Provider<AnalyticsService> logProvider) {
    return new ShareServiceImpl_Factory(mContextProvider, shareElementsHelperProvider, logProvider);
  }

  public static ShareServiceImpl newInstance(Context mContext,
      GetShareElementsHelper shareElementsHelper, AnalyticsService log) {
    return new ShareServiceImpl(mContext, shareElementsHelper, log);
  }
}
