/*
 * Supplies a GoogleCmp through the stored AdsModule. On each get() call it reads one
 * AnalyticsService and one PerformanceService from their providers, in that order. It then passes
 * both to the module's provideGoogleCmp through the static helper. create is a static wrapper
 * around the constructor. The helper also serves callers that already hold the two services.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideGoogleCmpFactory implements Factory<GoogleCmp> {
  private final AdsModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PerformanceService> performanceServiceProvider;

  public AdsModule_ProvideGoogleCmpFactory(AdsModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PerformanceService> performanceServiceProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public GoogleCmp get() {
    return provideGoogleCmp(module, analyticsServiceProvider.get(), performanceServiceProvider.get());
  }

  public static AdsModule_ProvideGoogleCmpFactory create(AdsModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PerformanceService> performanceServiceProvider) {
    return new AdsModule_ProvideGoogleCmpFactory(module, analyticsServiceProvider, performanceServiceProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, which throws on null, so a null
   * consent object fails at this point instead of in code that uses it later.
   */
  public static GoogleCmp provideGoogleCmp(AdsModule instance, AnalyticsService analyticsService,
      PerformanceService performanceService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCmp(analyticsService, performanceService));
  }
}
