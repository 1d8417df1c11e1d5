/*
 * Builds MyStickersPacksHorizontalListVM objects from three providers: the pack repository, the
 * config service and the dispatcher provider. create stores the providers. get resolves each one
 * and forwards the values to newInstance, which calls the view model constructor. newInstance also
 * works on its own when the caller already holds the three dependencies.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStickersPacksHorizontalListVM_Factory implements Factory<MyStickersPacksHorizontalListVM> {
  /**
   * Provider fields delay every lookup until get, so building the factory requests nothing.
   */
  private final Provider<MyStickersPackRepository> repositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MyStickersPacksHorizontalListVM_Factory(
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyStickersPacksHorizontalListVM get() {
    // Repository, config and dispatcher are fetched in that order on each call, and a new view
    // model results every time.
    return newInstance(repositoryProvider.get(), configServiceProvider.get(), dispatcherProvider.get());
  }

  public static MyStickersPacksHorizontalListVM_Factory create(
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MyStickersPacksHorizontalListVM_Factory(repositoryProvider, configServiceProvider, dispatcherProvider);
  }

  /**
   * The parameter order here is the constructor's order. If the constructor gains or reorders
   * parameters, this method and get must change with it.
   */
  public static MyStickersPacksHorizontalListVM newInstance(MyStickersPackRepository repository,
      ConfigService configService, DispatcherProvider dispatcherProvider) {
    return new MyStickersPacksHorizontalListVM(repository, configService, dispatcherProvider);
  }
}
