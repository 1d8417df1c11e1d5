/*
 * Builds HomeVM objects for Dagger by creating one with the no-argument constructor and then
 * assigning its ConfigService field from the held provider via HomeVM_MembersInjector.
 */
package com.dalvero.stickermaker.stickers.screens.home;

import com.dalvero.stickermaker.core.services.configs.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<ConfigService> configServiceProvider;

  public HomeVM_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public HomeVM get() {
    // The config service is set only after construction, so HomeVM's constructor cannot see it.
    HomeVM instance = newInstance();
    HomeVM_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    return instance;
  }

  public static HomeVM_Factory create(Provider<ConfigService> configServiceProvider) {
    return new HomeVM_Factory(configServiceProvider);
  }

  public static HomeVM newInstance() {
    return new HomeVM();
  }
}
