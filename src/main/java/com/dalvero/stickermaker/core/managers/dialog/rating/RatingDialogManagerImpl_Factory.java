/*
 * Builds RatingDialogManagerImpl objects for Dagger from three providers: a Context, an
 * AnalyticsService and an InterstitialAdService. The providers are stored once by the constructor.
 * Each get call pulls one value from each provider, in that order, and passes them to the static
 * newInstance, which calls the constructor. The static create method wraps the same three
 * providers in a new factory.
 */
package com.dalvero.stickermaker.core.managers.dialog.rating;

import android.content.Context;

import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDialogManagerImpl_Factory implements Factory<RatingDialogManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  public RatingDialogManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
  }

  @Override
  public RatingDialogManagerImpl get() {
    // Nothing is cached here, because every call asks each provider again, so whether instances
    // are shared depends on the providers passed in.
    return newInstance(mContextProvider.get(), analyticsServiceProvider.get(), interstitialAdServiceProvider.get());
  }

  public static RatingDialogManagerImpl_Factory create(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    return new RatingDialogManagerImpl_Factory(mContextProvider, analyticsServiceProvider, interstitialAdServiceProvider);
  }

  public static RatingDialogManagerImpl newInstance(Context mContext,
      AnalyticsService analyticsService, InterstitialAdService interstitialAdService) {
    return new RatingDialogManagerImpl(mContext, analyticsService, interstitialAdService);
  }
}
