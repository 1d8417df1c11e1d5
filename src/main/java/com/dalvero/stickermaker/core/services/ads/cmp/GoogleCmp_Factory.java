/*
 * Builds GoogleCmp objects for Dagger from an AnalyticsService provider and a PerformanceService
 * provider. get reads the analytics provider first and the performance provider second, matching
 * the parameter order of newInstance, which calls the GoogleCmp constructor.
 */
package com.dalvero.stickermaker.core.services.ads.cmp;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCmp_Factory implements Factory<GoogleCmp> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PerformanceService> performanceServiceProvider;

  public GoogleCmp_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PerformanceService> performanceServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public GoogleCmp get() {
    return newInstance(analyticsServiceProvider.get(), performanceServiceProvider.get());
  }

  public static GoogleCmp_Factory create(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PerformanceService> performanceServiceProvider) {
    return new GoogleCmp_Factory(analyticsServiceProvider, performanceServiceProvider);
  }

  /**
   * Takes no providers, so a caller that already holds both services can build a GoogleCmp
   * directly, passing them in the same order the constructor expects.
   */
  public static GoogleCmp newInstance(AnalyticsService analyticsService,
      PerformanceService performanceService) {
    return new GoogleCmp(analyticsService, performanceService);
  }
}
