/*
 * Supplies a FirebaseRemoteConfigHelper by resolving an AnalyticsService from logProvider and
 * passing it to ConfigModule.provideFirebaseRemoteConfigHelper. The static provide method can also
 * be called directly with an already resolved service.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideFirebaseRemoteConfigHelperFactory implements Factory<FirebaseRemoteConfigHelper> {
  private final ConfigModule module;

  /**
   * Provider of the AnalyticsService that the module method receives as its log argument.
   */
  private final Provider<AnalyticsService> logProvider;

  public ConfigModule_ProvideFirebaseRemoteConfigHelperFactory(ConfigModule module,
      Provider<AnalyticsService> logProvider) {
    this.module = module;
    this.logProvider = logProvider;
  }

  @Override
  public FirebaseRemoteConfigHelper get() {
    // The analytics service is resolved again on every call, and nothing is stored between calls.
    return provideFirebaseRemoteConfigHelper(module, logProvider.get());
  }

  public static ConfigModule_ProvideFirebaseRemoteConfigHelperFactory create(ConfigModule module,
      Provider<AnalyticsService> logProvider) {
    return new ConfigModule_ProvideFirebaseRemoteConfigHelperFactory(module, logProvider);
  }

  public static FirebaseRemoteConfigHelper provideFirebaseRemoteConfigHelper(ConfigModule module,
      AnalyticsService log) {
    // A null from the module method throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseRemoteConfigHelper(log));
  }
}
