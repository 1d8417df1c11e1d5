/*
 * Produces a YandexService for Dagger by resolving a YandexMetricHelper from its provider and
 * handing it to YandexModule.provideYandexService. The helper comes through a Provider rather than
 * directly, so the graph's binding decides whether each get() receives a shared or a fresh helper.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.yandexmetric.YandexService;
import com.dalvero.stickermaker.core.services.yandexmetric.helpers.YandexMetricHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YandexModule_ProvideYandexServiceFactory implements Factory<YandexService> {
  private final YandexModule module;

  private final Provider<YandexMetricHelper> yandexMetricHelperProvider;

  public YandexModule_ProvideYandexServiceFactory(YandexModule module,
      Provider<YandexMetricHelper> yandexMetricHelperProvider) {
    this.module = module;
    this.yandexMetricHelperProvider = yandexMetricHelperProvider;
  }

  @Override
  public YandexService get() {
    return provideYandexService(module, yandexMetricHelperProvider.get());
  }

  public static YandexModule_ProvideYandexServiceFactory create(YandexModule module,
      Provider<YandexMetricHelper> yandexMetricHelperProvider) {
    return new YandexModule_ProvideYandexServiceFactory(module, yandexMetricHelperProvider);
  }

  public static YandexService provideYandexService(YandexModule instance,
      YandexMetricHelper yandexMetricHelper) {
    // Null from the module method is turned into a NullPointerException, so dependents receive a
    // non-null YandexService or the call fails.
    return Preconditions.checkNotNullFromProvides(instance.provideYandexService(yandexMetricHelper));
  }
}
