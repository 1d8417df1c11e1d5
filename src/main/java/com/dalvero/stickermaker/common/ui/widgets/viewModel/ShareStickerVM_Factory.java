/*
 * Builds a new ShareStickerVM on each get() call. Each of the four stored providers is read once
 * per call, and the values are passed to the constructor through newInstance in download,
 * interstitial ad, config, analytics order. create only wraps the public constructor. newInstance
 * lets callers that already hold the four services build the view model the same way.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.core.services.download.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareStickerVM_Factory implements Factory<ShareStickerVM> {
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShareStickerVM_Factory(Provider<DownloadService> downloadServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * A fresh view model is made on every call, while its four services come from whatever the
   * providers return. Depending on their scoping, two view models built one after another may
   * share the same service objects.
   */
  @Override
  public ShareStickerVM get() {
    return newInstance(downloadServiceProvider.get(), interstitialAdServiceProvider.get(), configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ShareStickerVM_Factory create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShareStickerVM_Factory(downloadServiceProvider, interstitialAdServiceProvider, configServiceProvider, analyticsServiceProvider);
  }

  /**
   * The argument order here must match the ShareStickerVM constructor, and get relies on this
   * method, so both paths wire the view model identically.
   */
  public static ShareStickerVM newInstance(DownloadService downloadService,
      InterstitialAdService interstitialAdService, ConfigService configService,
      AnalyticsService analyticsService) {
    return new ShareStickerVM(downloadService, interstitialAdService, configService, analyticsService);
  }
}
