/*
 * Supplies a ShowInterstitialHelper from the stored AdsModule on each get() call, with no other
 * inputs.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideShowInterstitialAdHelperFactory implements Factory<ShowInterstitialHelper> {
  private final AdsModule module;

  public AdsModule_ProvideShowInterstitialAdHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public ShowInterstitialHelper get() {
    return provideShowInterstitialAdHelper(module);
  }

  public static AdsModule_ProvideShowInterstitialAdHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideShowInterstitialAdHelperFactory(module);
  }

  /**
   * checkNotNullFromProvides makes a null return from the module throw here, so get never hands
   * out a null helper.
   */
  public static ShowInterstitialHelper provideShowInterstitialAdHelper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowInterstitialAdHelper());
  }
}
