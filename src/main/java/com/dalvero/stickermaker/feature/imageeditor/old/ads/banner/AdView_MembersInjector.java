/*
 * Fills the three service fields of an AdView from providers. create or the constructor stores the
 * providers, and injectMembers asks each one for a value and hands it to the matching static
 * setter. The setters write the fields directly, so AdView must keep those fields accessible
 * within this package.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.ads.banner;

import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdView_MembersInjector implements MembersInjector<AdView> {
  private final Provider<BannerAdService> bannerAdServiceProvider;

  private final Provider<ConfigService> configProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AdView_MembersInjector(Provider<BannerAdService> bannerAdServiceProvider,
      Provider<ConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.bannerAdServiceProvider = bannerAdServiceProvider;
    this.configProvider = configProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AdView> create(
      Provider<BannerAdService> bannerAdServiceProvider, Provider<ConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AdView_MembersInjector(bannerAdServiceProvider, configProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AdView instance) {
    injectBannerAdService(instance, bannerAdServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Usable on its own to set one field without going through the providers.
   */
  public static void injectBannerAdService(AdView instance, BannerAdService bannerAdService) {
    instance.bannerAdService = bannerAdService;
  }

  public static void injectConfig(AdView instance, ConfigService config) {
    instance.config = config;
  }

  public static void injectAnalyticsService(AdView instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
