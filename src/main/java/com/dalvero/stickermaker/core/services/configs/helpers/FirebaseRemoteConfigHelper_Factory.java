/*
 * Builds FirebaseRemoteConfigHelper objects for Dagger from an AnalyticsService that is resolved
 * from a provider on each get() call.
 */
package com.dalvero.stickermaker.core.services.configs.helpers;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigHelper_Factory implements Factory<FirebaseRemoteConfigHelper> {
  /**
   * The AnalyticsService provider, here named log. It is not resolved when the factory is created,
   * only when a helper is built, so a cycle or a slow dependency is deferred until then.
   */
  private final Provider<AnalyticsService> logProvider;

  public FirebaseRemoteConfigHelper_Factory(Provider<AnalyticsService> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public FirebaseRemoteConfigHelper get() {
    return newInstance(logProvider.get());
  }

  public static FirebaseRemoteConfigHelper_Factory create(Provider<AnalyticsService> logProvider) {
    return new FirebaseRemoteConfigHelper_Factory(logProvider);
  }

  public static FirebaseRemoteConfigHelper newInstance(AnalyticsService log) {
    return new FirebaseRemoteConfigHelper(log);
  }
}
