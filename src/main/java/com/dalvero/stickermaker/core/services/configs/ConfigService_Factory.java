/*
 * Supplies ConfigService to Dagger by resolving four dependencies and passing them to its
 * constructor: the remote-config helper, the notification service, the dev-config helper and
 * GoogleCmp. The factory holds only providers, not built objects, so nothing is resolved until
 * get() runs. create is the provider-based entry point, and newInstance is the value-based one
 * that get() delegates to.
 */
package com.dalvero.stickermaker.core.services.configs;

import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp;
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper;
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper;
import com.dalvero.stickermaker.core.services.notification.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigService_Factory implements Factory<ConfigService> {
  private final Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<DevConfigHelper> devConfigHelperProvider;

  private final Provider<GoogleCmp> googleCmpProvider;

  public ConfigService_Factory(Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DevConfigHelper> devConfigHelperProvider, Provider<GoogleCmp> googleCmpProvider) {
    this.firebaseRemoteConfigHelperProvider = firebaseRemoteConfigHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.devConfigHelperProvider = devConfigHelperProvider;
    this.googleCmpProvider = googleCmpProvider;
  }

  @Override
  public ConfigService get() {
    // Java evaluates arguments left to right, so the providers are resolved in
    // constructor-parameter order. That order shows only if one provider's creation has side
    // effects another depends on.
    return newInstance(firebaseRemoteConfigHelperProvider.get(), notificationServiceProvider.get(), devConfigHelperProvider.get(), googleCmpProvider.get());
  }

  public static ConfigService_Factory create(Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DevConfigHelper> devConfigHelperProvider, Provider<GoogleCmp> googleCmpProvider) {
    return new ConfigService_Factory(firebaseRemoteConfigHelperProvider, notificationServiceProvider, devConfigHelperProvider, googleCmpProvider);
  }

  /**
   * Makes no provider calls, and its parameter order mirrors ConfigService's constructor exactly.
   * Reordering that constructor means changing this method, get() and create together.
   */
  public static ConfigService newInstance(FirebaseRemoteConfigHelper firebaseRemoteConfigHelper,
      NotificationService notificationService, DevConfigHelper devConfigHelper,
      GoogleCmp googleCmp) {
    return new ConfigService(firebaseRemoteConfigHelper, notificationService, devConfigHelper, googleCmp);
  }
}
