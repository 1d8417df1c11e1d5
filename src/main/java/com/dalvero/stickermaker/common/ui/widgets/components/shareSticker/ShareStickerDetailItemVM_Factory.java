/*
 * Builds ShareStickerDetailItemVM instances from a ConfigService provider and an AnalyticsService
 * provider. get() reads each provider once per call and passes both values to newInstance, which
 * runs the view model constructor. create() is the static way to build the factory from the two
 * providers.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareStickerDetailItemVM_Factory implements Factory<ShareStickerDetailItemVM> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShareStickerDetailItemVM_Factory(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ShareStickerDetailItemVM get() {
    // Nothing is cached, so each call returns a new ShareStickerDetailItemVM. Whether the two
    // services are shared depends on how the providers are scoped.
    return newInstance(configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ShareStickerDetailItemVM_Factory create(
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShareStickerDetailItemVM_Factory(configServiceProvider, analyticsServiceProvider);
  }

  public static ShareStickerDetailItemVM newInstance(ConfigService configService,
      AnalyticsService analyticsService) {
    return new ShareStickerDetailItemVM(configService, analyticsService);
  }
}
