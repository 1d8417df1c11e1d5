/*
 * Supplies a BannerAdService by reading a ConfigService from its provider on each get() call. It
 * passes that service, with the AdsModule stored at construction, to the module's
 * provideBannerAdService. The static method does the same for callers that already hold both
 * values.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideBannerAdServiceFactory implements Factory<BannerAdService> {
  private final AdsModule module;

  private final Provider<ConfigService> configServiceProvider;

  public AdsModule_ProvideBannerAdServiceFactory(AdsModule module,
      Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BannerAdService get() {
    return provideBannerAdService(module, configServiceProvider.get());
  }

  public static AdsModule_ProvideBannerAdServiceFactory create(AdsModule module,
      Provider<ConfigService> configServiceProvider) {
    return new AdsModule_ProvideBannerAdServiceFactory(module, configServiceProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a missing service fails here
   * rather than at its first use.
   */
  public static BannerAdService provideBannerAdService(AdsModule instance,
      ConfigService configService) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerAdService(configService));
  }
}
