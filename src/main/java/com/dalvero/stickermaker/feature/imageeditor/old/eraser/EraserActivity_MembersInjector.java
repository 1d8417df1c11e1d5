/*
 * Supplies an EraserActivity with its analytics service. The provider is held from construction,
 * and injectMembers fetches one value from it and passes that value to the static setter, which
 * writes the field directly.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.eraser;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EraserActivity_MembersInjector implements MembersInjector<EraserActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public EraserActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<EraserActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EraserActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(EraserActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * The field must stay accessible from this package, because the setter assigns it directly.
   */
  public static void injectAnalyticsService(EraserActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
