/*
 * Provides a YandexMetricHelper for Dagger from YandexModule alone; it takes no other
 * dependencies, so get() just calls the module's provider method and checks the result.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.yandexmetric.helpers.YandexMetricHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YandexModule_ProvideYandexMetricHelperFactory implements Factory<YandexMetricHelper> {
  private final YandexModule module;

  public YandexModule_ProvideYandexMetricHelperFactory(YandexModule module) {
    this.module = module;
  }

  @Override
  public YandexMetricHelper get() {
    return provideYandexMetricHelper(module);
  }

  public static YandexModule_ProvideYandexMetricHelperFactory create(YandexModule module) {
    return new YandexModule_ProvideYandexMetricHelperFactory(module);
  }

  public static YandexMetricHelper provideYandexMetricHelper(YandexModule instance) {
    // Throws NullPointerException if the module returns null instead of a helper.
    return Preconditions.checkNotNullFromProvides(instance.provideYandexMetricHelper());
  }
}
