/*
 * Builds AnalyticsService objects for Dagger from a Context and a DispatcherProvider. get()
 * resolves both providers and hands the values to newInstance. create wraps the two providers in a
 * new factory, and newInstance builds straight from values the caller already holds.
 */
package com.dalvero.stickermaker.core.services.analytics;

import android.content.Context;

import com.dalvero.stickermaker.core.providers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AnalyticsService_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsService get() {
    // Both providers are resolved again on every call, so each get() builds a fresh
    // AnalyticsService unless a provider returns a cached value.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static AnalyticsService_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AnalyticsService_Factory(contextProvider, dispatcherProvider);
  }

  public static AnalyticsService newInstance(Context context, DispatcherProvider dispatcherProvider) {
    return new AnalyticsService(context, dispatcherProvider);
  }
}
