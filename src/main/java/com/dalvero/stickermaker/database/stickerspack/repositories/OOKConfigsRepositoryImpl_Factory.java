/*
 * Builds OOKConfigsRepositoryImpl objects for Dagger from providers of an ApiRepository, a
 * DispatcherProvider and an AnalyticsService. create() wraps the three providers in a new factory.
 * Each get() resolves them in field order and hands the values to newInstance(), which calls the
 * constructor, so every get() returns a new repository.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories;

import com.dalvero.stickermaker.common.api.model.repository.ApiRepository;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OOKConfigsRepositoryImpl_Factory implements Factory<OOKConfigsRepositoryImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Supplies the AnalyticsService that the constructor receives as its log argument.
  private final Provider<AnalyticsService> logProvider;

  public OOKConfigsRepositoryImpl_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsService> logProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logProvider = logProvider;
  }

  @Override
  public OOKConfigsRepositoryImpl get() {
    return newInstance(apiRepositoryProvider.get(), dispatcherProvider.get(), logProvider.get());
  }

  public static OOKConfigsRepositoryImpl_Factory create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsService> logProvider) {
    return new OOKConfigsRepositoryImpl_Factory(apiRepositoryProvider, dispatcherProvider, logProvider);
  }

  // Takes dependencies that are already resolved, in the same order as the repository constructor,
  // so a repository can be built without providers.
  public static OOKConfigsRepositoryImpl newInstance(ApiRepository apiRepository,
      DispatcherProvider dispatcherProvider, AnalyticsService log) {
    return new OOKConfigsRepositoryImpl(apiRepository, dispatcherProvider, log);
  }
}
