/*
 * Builds AdViewVM instances from three providers: banner ads, configuration and analytics. get()
 * reads each provider once per call and passes the values to newInstance, which runs the AdViewVM
 * constructor. create() is the static way to build the factory from the same three providers,
 * given in the constructor's order.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ads.banner;

import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewVM_Factory implements Factory<AdViewVM> {
  private final Provider<BannerAdService> bannerAdServiceProvider;

  private final Provider<ConfigService> configProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AdViewVM_Factory(Provider<BannerAdService> bannerAdServiceProvider,
      Provider<ConfigService> configProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.bannerAdServiceProvider = bannerAdServiceProvider;
    this.configProvider = configProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AdViewVM get() {
    // Nothing is cached, so each call builds a new AdViewVM. The services it receives are whatever
    // the providers return at that moment.
    return newInstance(bannerAdServiceProvider.get(), configProvider.get(), analyticsServiceProvider.get());
  }

  public static AdViewVM_Factory create(Provider<BannerAdService> bannerAdServiceProvider,
      Provider<ConfigService> configProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new AdViewVM_Factory(bannerAdServiceProvider, configProvider, analyticsServiceProvider);
  }

  public static AdViewVM newInstance(BannerAdService bannerAdService, ConfigService config,
      AnalyticsService analyticsService) {
    return new AdViewVM(bannerAdService, config, analyticsService);
  }
}
