/*
 * Supplies a CropActivity with its analytics service. The provider is held from construction, and
 * injectMembers fetches one value from it and passes that value to the static setter, which writes
 * the field directly.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CropActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CropActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * The field must stay accessible from this package, because the setter assigns it directly.
   */
  public static void injectAnalyticsService(CropActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
