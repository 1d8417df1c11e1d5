/*
 * Builds StickerDetailItemVM instances for dependency injection. The constructor stores one
 * provider for ConfigService and one for AnalyticsService. Each get() asks both providers for an
 * instance and passes them to newInstance, which calls the view model constructor. create() wraps
 * a pair of providers in a new factory.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDetailItemVM_Factory implements Factory<StickerDetailItemVM> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public StickerDetailItemVM_Factory(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public StickerDetailItemVM get() {
    // Both providers are called on every get(), so each call produces a new view model.
    return newInstance(configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static StickerDetailItemVM_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new StickerDetailItemVM_Factory(configServiceProvider, analyticsServiceProvider);
  }

  public static StickerDetailItemVM newInstance(ConfigService configService,
      AnalyticsService analyticsService) {
    return new StickerDetailItemVM(configService, analyticsService);
  }
}
