/*
 * Builds StickersImageVM instances for Dagger. The constructor keeps two Provider handles, and
 * get() pulls a ConfigService and an AnalyticsService from them on each call. It passes both to
 * newInstance, which calls the view model's constructor directly.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.stickersimage;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersImageVM_Factory implements Factory<StickersImageVM> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public StickersImageVM_Factory(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public StickersImageVM get() {
    // Each call asks both providers afresh, so whether the services are shared or new depends on
    // their own bindings. The argument order must match the StickersImageVM constructor: config
    // first, then analytics.
    return newInstance(configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static StickersImageVM_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new StickersImageVM_Factory(configServiceProvider, analyticsServiceProvider);
  }

  public static StickersImageVM newInstance(ConfigService configService,
      AnalyticsService analyticsService) {
    return new StickersImageVM(configService, analyticsService);
  }
}
