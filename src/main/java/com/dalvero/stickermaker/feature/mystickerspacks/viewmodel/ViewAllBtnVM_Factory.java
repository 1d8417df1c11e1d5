/*
 * Builds ViewAllBtnVM objects from the analytics provider. Each get resolves the service and
 * passes it to newInstance, which calls the constructor.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewAllBtnVM_Factory implements Factory<ViewAllBtnVM> {
  /**
   * This is the only dependency. It is resolved per get call, not at construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ViewAllBtnVM_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ViewAllBtnVM get() {
    // A new ViewAllBtnVM is created on every call, so instances are never shared through this
    // factory.
    return newInstance(analyticsServiceProvider.get());
  }

  public static ViewAllBtnVM_Factory create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new ViewAllBtnVM_Factory(analyticsServiceProvider);
  }

  public static ViewAllBtnVM newInstance(AnalyticsService analyticsService) {
    return new ViewAllBtnVM(analyticsService);
  }
}
