/*
 * Writes four dependencies into an existing MainActivityVM by direct field assignment.
 * injectMembers() reads each of its four providers once and passes the results to the static
 * inject methods in a fixed order: performance, analytics, interstitial ads, app configs. Those
 * static methods are also called by MainActivityVM_Factory, so both paths set the same fields the
 * same way.
 */
package com.dalvero.stickermaker.stickers.activities;

import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityVM_MembersInjector implements MembersInjector<MainActivityVM> {
  /**
   * The providers are stored unchanged and only read inside injectMembers(), so building an
   * injector draws no values yet.
   */
  private final Provider<PerformanceService> performanceServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider;

  public MainActivityVM_MembersInjector(Provider<PerformanceService> performanceServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider) {
    this.performanceServiceProvider = performanceServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.loadAppConfigsUseCaseProvider = loadAppConfigsUseCaseProvider;
  }

  public static MembersInjector<MainActivityVM> create(
      Provider<PerformanceService> performanceServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider) {
    return new MainActivityVM_MembersInjector(performanceServiceProvider, analyticsServiceProvider, interstitialAdServiceProvider, loadAppConfigsUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivityVM instance) {
    // If any provider throws, the run stops part-way: the fields before it are already set and the
    // ones after it stay unassigned.
    injectPerformanceService(instance, performanceServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectInterstitialAdService(instance, interstitialAdServiceProvider.get());
    injectLoadAppConfigsUseCase(instance, loadAppConfigsUseCaseProvider.get());
  }

  public static void injectPerformanceService(MainActivityVM instance,
      PerformanceService performanceService) {
    // The assignment reaches the field directly, so MainActivityVM must keep these fields visible
    // to this package; a null argument is stored as is.
    instance.performanceService = performanceService;
  }

  public static void injectAnalyticsService(MainActivityVM instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectInterstitialAdService(MainActivityVM instance,
      InterstitialAdService interstitialAdService) {
    instance.interstitialAdService = interstitialAdService;
  }

  public static void injectLoadAppConfigsUseCase(MainActivityVM instance,
      LoadAppConfigsUseCase loadAppConfigsUseCase) {
    instance.loadAppConfigsUseCase = loadAppConfigsUseCase;
  }
}
