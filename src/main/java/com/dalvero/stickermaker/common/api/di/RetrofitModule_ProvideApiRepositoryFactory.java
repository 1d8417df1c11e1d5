/*
 * Supplies an ApiRepository to Dagger by delegating to RetrofitModule.provideApiRepository. get()
 * first resolves a NetworkApi from its Provider, then passes it with the stored module instance to
 * the static provideApiRepository, which rejects a null result.
 */
package com.dalvero.stickermaker.common.api.di;

import com.dalvero.stickermaker.common.api.model.network.NetworkApi;
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final RetrofitModule module;

  private final Provider<NetworkApi> apiProvider;

  public RetrofitModule_ProvideApiRepositoryFactory(RetrofitModule module,
      Provider<NetworkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRepository get() {
    return provideApiRepository(module, apiProvider.get());
  }

  public static RetrofitModule_ProvideApiRepositoryFactory create(RetrofitModule module,
      Provider<NetworkApi> apiProvider) {
    return new RetrofitModule_ProvideApiRepositoryFactory(module, apiProvider);
  }

  public static ApiRepository provideApiRepository(RetrofitModule instance, NetworkApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRepository(api));
  }
}
