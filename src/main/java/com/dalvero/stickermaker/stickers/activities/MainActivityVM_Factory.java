/*
 * Builds MainActivityVM objects for Dagger. get() makes a bare instance with the no-argument
 * constructor, then fills its four dependency fields through the static setters in
 * MainActivityVM_MembersInjector, drawing one value from each provider. The providers are held
 * from construction, and create() is only a static route to the constructor. Because the values
 * are assigned after the constructor returns, the view model's own constructor runs while those
 * fields are still unset.
 */
package com.dalvero.stickermaker.stickers.activities;

import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  private final Provider<PerformanceService> performanceServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider;

  public MainActivityVM_Factory(Provider<PerformanceService> performanceServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider) {
    this.performanceServiceProvider = performanceServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.loadAppConfigsUseCaseProvider = loadAppConfigsUseCaseProvider;
  }

  @Override
  public MainActivityVM get() {
    // Construction and injection are split: newInstance() takes no arguments, so every dependency
    // arrives by field assignment below.
    MainActivityVM instance = newInstance();
    // Each provider is asked once per get() call; whether repeated calls hand back the same object
    // depends on how that provider is bound.
    MainActivityVM_MembersInjector.injectPerformanceService(instance, performanceServiceProvider.get());
    MainActivityVM_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    MainActivityVM_MembersInjector.injectInterstitialAdService(instance, interstitialAdServiceProvider.get());
    MainActivityVM_MembersInjector.injectLoadAppConfigsUseCase(instance, loadAppConfigsUseCaseProvider.get());
    return instance;
  }

  public static MainActivityVM_Factory create(
      Provider<PerformanceService> performanceServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider) {
    return new MainActivityVM_Factory(performanceServiceProvider, analyticsServiceProvider, interstitialAdServiceProvider, loadAppConfigsUseCaseProvider);
  }

  public static MainActivityVM newInstance() {
    return new MainActivityVM();
  }
}
