/*
 * Sets LanguageVM's injected fields after the object is constructed. injectMembers resolves a
 * ConfigService and an AnalyticsService from the stored providers. It assigns each one through a
 * static helper that writes the field directly. LanguageVM_Factory calls the same static helpers
 * right after it builds the view model.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageVM_MembersInjector implements MembersInjector<LanguageVM> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LanguageVM_MembersInjector(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LanguageVM> create(
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LanguageVM_MembersInjector(configServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LanguageVM instance) {
    // Config is set before analytics. Both providers are resolved on every call, so injecting the
    // same object twice replaces both fields with freshly provided values.
    injectConfigService(instance, configServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectConfigService(LanguageVM instance, ConfigService configService) {
    // The assignment writes the field directly, so configService must stay visible to this package
    // in LanguageVM.
    instance.configService = configService;
  }

  public static void injectAnalyticsService(LanguageVM instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
