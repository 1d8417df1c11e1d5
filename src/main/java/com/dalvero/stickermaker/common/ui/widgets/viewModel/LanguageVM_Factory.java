/*
 * Builds LanguageVM for Dagger using field injection rather than constructor arguments. get()
 * first creates the object through the no-argument newInstance. It then sets the config and
 * analytics service fields through the static helpers of LanguageVM_MembersInjector.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageVM_Factory implements Factory<LanguageVM> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LanguageVM_Factory(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LanguageVM get() {
    // The two service fields are filled only by the inject calls below, so an object returned by
    // newInstance alone lacks them.
    LanguageVM instance = newInstance();
    LanguageVM_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    LanguageVM_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LanguageVM_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LanguageVM_Factory(configServiceProvider, analyticsServiceProvider);
  }

  /**
   * Returns a bare instance; a caller using it directly must inject both fields itself.
   */
  public static LanguageVM newInstance() {
    return new LanguageVM();
  }
}
