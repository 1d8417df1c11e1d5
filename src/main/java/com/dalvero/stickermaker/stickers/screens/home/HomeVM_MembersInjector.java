/*
 * Assigns a ConfigService into an existing HomeVM: injectMembers() draws one value from the
 * provider on each call, and the static injectConfigService() performs the direct field write that
 * HomeVM_Factory also reuses.
 */
package com.dalvero.stickermaker.stickers.screens.home;

import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVM_MembersInjector implements MembersInjector<HomeVM> {
  private final Provider<ConfigService> configServiceProvider;

  public HomeVM_MembersInjector(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<HomeVM> create(Provider<ConfigService> configServiceProvider) {
    return new HomeVM_MembersInjector(configServiceProvider);
  }

  @Override
  public void injectMembers(HomeVM instance) {
    injectConfigService(instance, configServiceProvider.get());
  }

  public static void injectConfigService(HomeVM instance, ConfigService configService) {
    // A direct write, so HomeVM's field must be accessible within this package; the value is
    // stored without checks.
    instance.configService = configService;
  }
}
