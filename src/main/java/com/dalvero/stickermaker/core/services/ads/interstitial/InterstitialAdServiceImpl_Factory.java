/*
 * Builds InterstitialAdServiceImpl objects for Dagger from five providers: ConfigService,
 * AnalyticsService, LoadInterstitialHelper, ShowInterstitialHelper and LoadingDialogManager. The
 * constructor stores them in final fields. Each get call reads all five providers in that fixed
 * order and hands the values to newInstance, which calls the constructor with the same order. The
 * constructor, create, get and newInstance all share this argument list, so adding or removing a
 * dependency means changing the fields and all four signatures or calls together.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdServiceImpl_Factory implements Factory<InterstitialAdServiceImpl> {
  private final Provider<ConfigService> configProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<LoadInterstitialHelper> loadInterstitialHelperProvider;

  private final Provider<ShowInterstitialHelper> showInterstitialHelperProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public InterstitialAdServiceImpl_Factory(Provider<ConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadInterstitialHelper> loadInterstitialHelperProvider,
      Provider<ShowInterstitialHelper> showInterstitialHelperProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.configProvider = configProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.loadInterstitialHelperProvider = loadInterstitialHelperProvider;
    this.showInterstitialHelperProvider = showInterstitialHelperProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public InterstitialAdServiceImpl get() {
    // Every call pulls fresh values from all five providers, left to right. If any provider
    // throws, no InterstitialAdServiceImpl is built and the exception reaches the caller.
    return newInstance(configProvider.get(), analyticsServiceProvider.get(), loadInterstitialHelperProvider.get(), showInterstitialHelperProvider.get(), loadingDialogManagerProvider.get());
  }

  public static InterstitialAdServiceImpl_Factory create(Provider<ConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadInterstitialHelper> loadInterstitialHelperProvider,
      Provider<ShowInterstitialHelper> showInterstitialHelperProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new InterstitialAdServiceImpl_Factory(configProvider, analyticsServiceProvider, loadInterstitialHelperProvider, showInterstitialHelperProvider, loadingDialogManagerProvider);
  }

  /**
   * Uses the same argument order as get and the constructor, so a caller holding all five services
   * can build the object without providers.
   */
  public static InterstitialAdServiceImpl newInstance(ConfigService config,
      AnalyticsService analyticsService, LoadInterstitialHelper loadInterstitialHelper,
      ShowInterstitialHelper showInterstitialHelper, LoadingDialogManager loadingDialogManager) {
    return new InterstitialAdServiceImpl(config, analyticsService, loadInterstitialHelper, showInterstitialHelper, loadingDialogManager);
  }
}
