/*
 * Builds a new RatingDialogVM each time get() is called. Each of the three stored providers is
 * read once per call, and the values go to the view model's constructor through newInstance in
 * analytics, dialog manager, rating manager order. create is a static wrapper around the
 * constructor. newInstance serves callers that already hold all three dependencies.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDialogVM_Factory implements Factory<RatingDialogVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  public RatingDialogVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
  }

  /**
   * Every call asks each provider again, so the view model is always new. Whether its dependencies
   * are shared between view models depends on how those providers are scoped.
   */
  @Override
  public RatingDialogVM get() {
    return newInstance(analyticsServiceProvider.get(), dialogManagerProvider.get(), ratePopUpManagerProvider.get());
  }

  public static RatingDialogVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider) {
    return new RatingDialogVM_Factory(analyticsServiceProvider, dialogManagerProvider, ratePopUpManagerProvider);
  }

  public static RatingDialogVM newInstance(AnalyticsService analyticsService,
      DialogsManager dialogManager, RatingDialogManager ratePopUpManager) {
    return new RatingDialogVM(analyticsService, dialogManager, ratePopUpManager);
  }
}
