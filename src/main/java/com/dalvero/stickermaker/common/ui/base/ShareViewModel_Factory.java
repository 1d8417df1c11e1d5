/*
 * Builds ShareViewModel instances for Dagger. The constructor stores a ShareService provider and
 * an AnalyticsService provider, and get() reads one value from each and passes both to
 * newInstance, which calls the ShareViewModel constructor. create() is the static way to build the
 * factory from the two providers.
 */
package com.dalvero.stickermaker.common.ui.base;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.share.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<ShareService> shareServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShareViewModel_Factory(Provider<ShareService> shareServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.shareServiceProvider = shareServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ShareViewModel get() {
    // Both providers are asked again on every call, so each call returns a new ShareViewModel, and
    // whether the services are shared depends on how the providers are scoped.
    return newInstance(shareServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<ShareService> shareServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShareViewModel_Factory(shareServiceProvider, analyticsServiceProvider);
  }

  public static ShareViewModel newInstance(ShareService shareService,
      AnalyticsService analyticsService) {
    return new ShareViewModel(shareService, analyticsService);
  }
}
