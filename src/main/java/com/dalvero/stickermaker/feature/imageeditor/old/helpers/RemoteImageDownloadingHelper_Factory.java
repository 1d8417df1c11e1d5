/*
 * Builds RemoteImageDownloadingHelper objects for Dagger. It keeps three providers, and each get()
 * call asks every provider for a Context, ConfigService and AnalyticsService and passes them
 * through newInstance to the constructor.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.helpers;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteImageDownloadingHelper_Factory implements Factory<RemoteImageDownloadingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RemoteImageDownloadingHelper_Factory(Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RemoteImageDownloadingHelper get() {
    // The providers are queried on every call and nothing is cached here, so whether instances are
    // shared depends on the providers passed in.
    return newInstance(contextProvider.get(), configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static RemoteImageDownloadingHelper_Factory create(Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RemoteImageDownloadingHelper_Factory(contextProvider, configServiceProvider, analyticsServiceProvider);
  }

  /**
   * Builds the helper directly from ready dependencies, without going through any provider.
   */
  public static RemoteImageDownloadingHelper newInstance(Context context,
      ConfigService configService, AnalyticsService analyticsService) {
    return new RemoteImageDownloadingHelper(context, configService, analyticsService);
  }
}
