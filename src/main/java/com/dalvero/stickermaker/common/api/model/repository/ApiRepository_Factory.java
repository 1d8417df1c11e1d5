/*
 * Builds ApiRepository instances for Dagger by calling the ApiRepository constructor with a
 * NetworkApi resolved from the stored Provider. Each get() call creates a new repository, and this
 * class caches nothing.
 */
package com.dalvero.stickermaker.common.api.model.repository;

import com.dalvero.stickermaker.common.api.model.network.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<NetworkApi> apiProvider;

  public ApiRepository_Factory(Provider<NetworkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ApiRepository_Factory create(Provider<NetworkApi> apiProvider) {
    return new ApiRepository_Factory(apiProvider);
  }

  public static ApiRepository newInstance(NetworkApi api) {
    return new ApiRepository(api);
  }
}
