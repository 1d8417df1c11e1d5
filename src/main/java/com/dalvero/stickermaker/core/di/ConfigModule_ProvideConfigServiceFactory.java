/*
 * Builds a ConfigService by resolving a FirebaseRemoteConfigHelper, a NotificationService, a
 * DevConfigHelper and a GoogleCmp from their Dagger providers and passing them to
 * ConfigModule.provideConfigService. The static create method wires in the module and the four
 * providers. Each get() resolves the providers and hands the values to the static
 * provideConfigService. That static method calls the module and then rejects a null result.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper;
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper;
import com.dalvero.stickermaker.core.services.notification.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  /**
   * The module instance whose provideConfigService method builds the result; the same reference is
   * used on every get().
   */
  private final ConfigModule module;

  private final Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<DevConfigHelper> devConfigHelperProvider;

  private final Provider<GoogleCmp> googleCmpProvider;

  public ConfigModule_ProvideConfigServiceFactory(ConfigModule module,
      Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DevConfigHelper> devConfigHelperProvider, Provider<GoogleCmp> googleCmpProvider) {
    this.module = module;
    this.firebaseRemoteConfigHelperProvider = firebaseRemoteConfigHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.devConfigHelperProvider = devConfigHelperProvider;
    this.googleCmpProvider = googleCmpProvider;
  }

  @Override
  public ConfigService get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: remote
    // config helper, notification service, dev helper, CMP. This class keeps no ConfigService, so
    // each call goes back to the module with freshly resolved inputs.
    return provideConfigService(module, firebaseRemoteConfigHelperProvider.get(), notificationServiceProvider.get(), devConfigHelperProvider.get(), googleCmpProvider.get());
  }

  public static ConfigModule_ProvideConfigServiceFactory create(ConfigModule module,
      Provider<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DevConfigHelper> devConfigHelperProvider, Provider<GoogleCmp> googleCmpProvider) {
    return new ConfigModule_ProvideConfigServiceFactory(module, firebaseRemoteConfigHelperProvider, notificationServiceProvider, devConfigHelperProvider, googleCmpProvider);
  }

  public static ConfigService provideConfigService(ConfigModule module,
      FirebaseRemoteConfigHelper firebaseRemoteConfigHelper, NotificationService notificationService,
      DevConfigHelper devConfigHelper, GoogleCmp googleCmp) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null ConfigService is never handed to an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideConfigService(firebaseRemoteConfigHelper, notificationService, devConfigHelper, googleCmp));
  }
}
