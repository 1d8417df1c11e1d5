/*
 * Supplies a LoadInterstitialHelper. On each get() call it reads a Context and a ConfigService
 * from their providers and passes them, with the stored AdsModule, to the module's
 * provideLoadInterstitialAdHelper. create is a static wrapper around the constructor. The static
 * helper lets callers that already hold both values get the same null-checked result.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideLoadInterstitialAdHelperFactory implements Factory<LoadInterstitialHelper> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public AdsModule_ProvideLoadInterstitialAdHelperFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LoadInterstitialHelper get() {
    return provideLoadInterstitialAdHelper(module, contextProvider.get(), configServiceProvider.get());
  }

  public static AdsModule_ProvideLoadInterstitialAdHelperFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    return new AdsModule_ProvideLoadInterstitialAdHelperFactory(module, contextProvider, configServiceProvider);
  }

  /**
   * The module's return value goes through checkNotNullFromProvides, which throws on null, so a
   * null helper fails here instead of at its first use.
   */
  public static LoadInterstitialHelper provideLoadInterstitialAdHelper(AdsModule instance,
      Context context, ConfigService configService) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadInterstitialAdHelper(context, configService));
  }
}
