/*
 * Supplies an AnalyticsService. On each get() call it reads a Context and a DispatcherProvider
 * from their providers and hands both, with the stored AnalyticsModule, to the module's
 * provideAnalyticsService. create is a static wrapper around the constructor. The static helper
 * serves callers that already hold both values.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AnalyticsModule_ProvideAnalyticsServiceFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsServiceFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new AnalyticsModule_ProvideAnalyticsServiceFactory(module, contextProvider, dispatcherProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a missing analytics service
   * fails here rather than in code that uses it later.
   */
  public static AnalyticsService provideAnalyticsService(AnalyticsModule instance, Context context,
      DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(context, dispatcher));
  }
}
