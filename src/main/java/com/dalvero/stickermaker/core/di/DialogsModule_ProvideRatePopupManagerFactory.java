/*
 * Supplies a RatingDialogManager by resolving a Context, an AnalyticsService and an
 * InterstitialAdService and passing them to DialogsModule.provideRatePopupManager. The result has
 * the type that DialogsModule_ProvideDialogManagerFactory takes as one of its inputs.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideRatePopupManagerFactory implements Factory<RatingDialogManager> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Provider of the InterstitialAdService that is handed to the rating dialog manager as it is
   * built.
   */
  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  public DialogsModule_ProvideRatePopupManagerFactory(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
  }

  @Override
  public RatingDialogManager get() {
    // All three providers are resolved left to right on each call, and the module builds the
    // result from them. This class caches nothing.
    return provideRatePopupManager(module, contextProvider.get(), analyticsServiceProvider.get(), interstitialAdServiceProvider.get());
  }

  public static DialogsModule_ProvideRatePopupManagerFactory create(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    return new DialogsModule_ProvideRatePopupManagerFactory(module, contextProvider, analyticsServiceProvider, interstitialAdServiceProvider);
  }

  public static RatingDialogManager provideRatePopupManager(DialogsModule module, Context context,
      AnalyticsService analyticsService, InterstitialAdService interstitialAdService) {
    // Throws a NullPointerException if the module returns null, so a missing rating manager fails
    // at provision and not later.
    return Preconditions.checkNotNullFromProvides(module.provideRatePopupManager(context, analyticsService, interstitialAdService));
  }
}
