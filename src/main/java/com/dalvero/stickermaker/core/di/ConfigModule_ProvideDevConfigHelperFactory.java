/*
 * Supplies a DevConfigHelper by calling ConfigModule.provideDevConfigHelper, which takes no other
 * inputs, once for each get() call.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideDevConfigHelperFactory implements Factory<DevConfigHelper> {
  private final ConfigModule module;

  public ConfigModule_ProvideDevConfigHelperFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public DevConfigHelper get() {
    return provideDevConfigHelper(module);
  }

  public static ConfigModule_ProvideDevConfigHelperFactory create(ConfigModule module) {
    return new ConfigModule_ProvideDevConfigHelperFactory(module);
  }

  public static DevConfigHelper provideDevConfigHelper(ConfigModule module) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideDevConfigHelper());
  }
}
