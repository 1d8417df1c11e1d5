/*
 * Produces a RemoteImageDownloadingHelper by passing a context, a config service and an analytics
 * service to the module's provide method. The constructor or create stores the module and the
 * three providers. get resolves every provider on each call and delegates to the static method, so
 * each get call invokes the module method again.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideRemoteImageDownloadingHelperFactory implements Factory<RemoteImageDownloadingHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public HelperModule_ProvideRemoteImageDownloadingHelperFactory(HelperModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RemoteImageDownloadingHelper get() {
    return provideRemoteImageDownloadingHelper(module, contextProvider.get(), configServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static HelperModule_ProvideRemoteImageDownloadingHelperFactory create(HelperModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new HelperModule_ProvideRemoteImageDownloadingHelperFactory(module, contextProvider, configServiceProvider, analyticsServiceProvider);
  }

  /**
   * Callable directly with dependencies that are already resolved, bypassing the providers.
   */
  public static RemoteImageDownloadingHelper provideRemoteImageDownloadingHelper(HelperModule instance,
      Context context, ConfigService configService, AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteImageDownloadingHelper(context, configService, analyticsService));
  }
}
