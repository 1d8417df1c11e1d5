/*
 * Supplies BannerAdServiceImpl objects to Dagger, with a ConfigService as the only dependency. The
 * ConfigService provider is stored at construction. Each get call reads it once and passes the
 * value to newInstance, which runs the constructor. create builds a new factory around a given
 * provider.
 */
package com.dalvero.stickermaker.core.services.ads.banner;

import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerAdServiceImpl_Factory implements Factory<BannerAdServiceImpl> {
  private final Provider<ConfigService> configServiceProvider;

  public BannerAdServiceImpl_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BannerAdServiceImpl get() {
    return newInstance(configServiceProvider.get());
  }

  public static BannerAdServiceImpl_Factory create(Provider<ConfigService> configServiceProvider) {
    return new BannerAdServiceImpl_Factory(configServiceProvider);
  }

  public static BannerAdServiceImpl newInstance(ConfigService configService) {
    return new BannerAdServiceImpl(configService);
  }
}
