/*
 * Builds LoadInterstitialHelperImpl objects for Dagger from a Context provider and a ConfigService
 * provider. get reads the Context first and the ConfigService second, then passes both to
 * newInstance, which runs the constructor. create wraps two given providers in a new factory.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers;

import android.content.Context;

import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadInterstitialHelperImpl_Factory implements Factory<LoadInterstitialHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public LoadInterstitialHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LoadInterstitialHelperImpl get() {
    // Both values are requested again on each call, so any reuse of the Context or ConfigService
    // comes from the providers themselves.
    return newInstance(contextProvider.get(), configServiceProvider.get());
  }

  public static LoadInterstitialHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    return new LoadInterstitialHelperImpl_Factory(contextProvider, configServiceProvider);
  }

  public static LoadInterstitialHelperImpl newInstance(Context context,
      ConfigService configService) {
    return new LoadInterstitialHelperImpl(context, configService);
  }
}
