/*
 * Supplies a NetworkApi to Dagger through RetrofitModule.provideNetworkApi. get() resolves a
 * Retrofit from its Provider and hands it, with the stored module, to the static
 * provideNetworkApi. That static method can also be called directly with an already built
 * Retrofit.
 */
package com.dalvero.stickermaker.common.api.di;

import com.dalvero.stickermaker.common.api.model.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideNetworkApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkApi get() {
    // The Retrofit is fetched anew on each get(), so the scoping of the Retrofit provider decides
    // whether Retrofit instances are shared between calls.
    return provideNetworkApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideNetworkApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideNetworkApiFactory(module, retrofitProvider);
  }

  public static NetworkApi provideNetworkApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkApi(retrofit));
  }
}
