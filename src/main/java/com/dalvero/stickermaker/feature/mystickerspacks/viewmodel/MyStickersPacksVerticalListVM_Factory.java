/*
 * Builds MyStickersPacksVerticalListVM objects from two providers, the pack repository and the
 * dispatcher provider. create stores them, and each get resolves both and passes them to
 * newInstance, which runs the constructor. Callers with ready objects can use newInstance
 * directly.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStickersPacksVerticalListVM_Factory implements Factory<MyStickersPacksVerticalListVM> {
  /**
   * The fields keep providers, not values, so the repository and dispatcher are looked up only
   * when a view model is built.
   */
  private final Provider<MyStickersPackRepository> myStickersPackRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MyStickersPacksVerticalListVM_Factory(
      Provider<MyStickersPackRepository> myStickersPackRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.myStickersPackRepositoryProvider = myStickersPackRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyStickersPacksVerticalListVM get() {
    // The repository is resolved before the dispatcher. Each call yields a distinct view model.
    return newInstance(myStickersPackRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MyStickersPacksVerticalListVM_Factory create(
      Provider<MyStickersPackRepository> myStickersPackRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MyStickersPacksVerticalListVM_Factory(myStickersPackRepositoryProvider, dispatcherProvider);
  }

  /**
   * The arguments go to the constructor in the same order, so both must change together.
   */
  public static MyStickersPacksVerticalListVM newInstance(
      MyStickersPackRepository myStickersPackRepository, DispatcherProvider dispatcherProvider) {
    return new MyStickersPacksVerticalListVM(myStickersPackRepository, dispatcherProvider);
  }
}
