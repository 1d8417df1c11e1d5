/*
 * Builds LeftMenuVM for Dagger from five dependencies: analytics, config, the rating dialog
 * manager, the loading dialog manager and GoogleCmp. Each one is held as a Provider. get()
 * resolves all of them on every call in that order and passes them to newInstance, which calls the
 * view model constructor.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftMenuVM_Factory implements Factory<LeftMenuVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  private final Provider<LoadingDialogManager> loadingManagerProvider;

  private final Provider<GoogleCmp> googleCmpProvider;

  public LeftMenuVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingManagerProvider,
      Provider<GoogleCmp> googleCmpProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.googleCmpProvider = googleCmpProvider;
  }

  @Override
  public LeftMenuVM get() {
    // The argument order must match the LeftMenuVM constructor exactly. Here analytics comes
    // first, unlike the config-first order in StickersImageVM_Factory.
    return newInstance(analyticsServiceProvider.get(), configServiceProvider.get(), ratePopUpManagerProvider.get(), loadingManagerProvider.get(), googleCmpProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called, so creating the
   * factory constructs no service.
   */
  public static LeftMenuVM_Factory create(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingManagerProvider,
      Provider<GoogleCmp> googleCmpProvider) {
    return new LeftMenuVM_Factory(analyticsServiceProvider, configServiceProvider, ratePopUpManagerProvider, loadingManagerProvider, googleCmpProvider);
  }

  /**
   * Direct construction path for callers that already hold all five instances, bypassing the
   * providers.
   */
  public static LeftMenuVM newInstance(AnalyticsService analyticsService,
      ConfigService configService, RatingDialogManager ratingDialogManager,
      LoadingDialogManager loadingDialogManager, GoogleCmp googleCmp) {
    return new LeftMenuVM(analyticsService, configService, ratingDialogManager, loadingDialogManager, googleCmp);
  }
}
