/*
 * Supplies an InterstitialAdService through the stored AdsModule. On each get() call it reads five
 * dependencies from their providers: config, analytics, the load helper, the show helper and the
 * loading dialog manager. All five are passed to the module's provideInterstitialAdService through
 * the static helper. create is a static wrapper around the constructor.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideInterstitialAdServiceFactory implements Factory<InterstitialAdService> {
  private final AdsModule module;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<LoadInterstitialHelper> loadInterstitialHelperProvider;

  private final Provider<ShowInterstitialHelper> showInterstitialHelperProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  /**
   * Only references are kept here; no provider is asked for a value until get runs, so building
   * this object does not build any of the five dependencies.
   */
  public AdsModule_ProvideInterstitialAdServiceFactory(AdsModule module,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadInterstitialHelper> loadInterstitialHelperProvider,
      Provider<ShowInterstitialHelper> showInterstitialHelperProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.loadInterstitialHelperProvider = loadInterstitialHelperProvider;
    this.showInterstitialHelperProvider = showInterstitialHelperProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  /**
   * All five providers are read, in argument order, before the module method runs. If any provider
   * throws, the module method is never called and no service is produced.
   */
  @Override
  public InterstitialAdService get() {
    return provideInterstitialAdService(module, configServiceProvider.get(), analyticsServiceProvider.get(), loadInterstitialHelperProvider.get(), showInterstitialHelperProvider.get(), loadingDialogManagerProvider.get());
  }

  public static AdsModule_ProvideInterstitialAdServiceFactory create(AdsModule module,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadInterstitialHelper> loadInterstitialHelperProvider,
      Provider<ShowInterstitialHelper> showInterstitialHelperProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new AdsModule_ProvideInterstitialAdServiceFactory(module, configServiceProvider, analyticsServiceProvider, loadInterstitialHelperProvider, showInterstitialHelperProvider, loadingDialogManagerProvider);
  }

  /**
   * Callers that already hold the five dependencies can use this directly. They must pass them in
   * the order shown, because the module method takes them positionally.
   */
  public static InterstitialAdService provideInterstitialAdService(AdsModule instance,
      ConfigService configService, AnalyticsService analyticsService,
      LoadInterstitialHelper loadInterstitialHelper,
      ShowInterstitialHelper showInterstitialHelper, LoadingDialogManager loadingDialogManager) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get never see a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialAdService(configService, analyticsService, loadInterstitialHelper, showInterstitialHelper, loadingDialogManager));
  }
}
