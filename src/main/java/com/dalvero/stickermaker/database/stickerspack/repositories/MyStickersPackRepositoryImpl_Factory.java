/*
 * Builds MyStickersPackRepositoryImpl objects for Dagger's dependency graph from three injected
 * providers: a sticker pack DAO, a DispatcherProvider and a StickersPackMapper. The graph calls
 * create() once with the providers, then calls get() whenever it needs a repository. Each get()
 * resolves all three providers at that moment and passes the results to newInstance(), which calls
 * the repository constructor.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories;

import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao;
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyStickersPackRepositoryImpl_Factory implements Factory<MyStickersPackRepositoryImpl> {
  // The providers are kept rather than resolved in the constructor, so each dependency is fetched
  // only when get() runs.
  private final Provider<StickersPackDao> stickersPackDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<StickersPackMapper> stickersPackRoomMapperProvider;

  public MyStickersPackRepositoryImpl_Factory(
      Provider<StickersPackDao> stickersPackDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StickersPackMapper> stickersPackRoomMapperProvider) {
    this.stickersPackDaoProvider = stickersPackDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.stickersPackRoomMapperProvider = stickersPackRoomMapperProvider;
  }

  @Override
  public MyStickersPackRepositoryImpl get() {
    // The arguments are positional, so their order must match newInstance() and the repository
    // constructor. Every call constructs a new repository.
    return newInstance(stickersPackDaoProvider.get(), dispatcherProvider.get(), stickersPackRoomMapperProvider.get());
  }

  public static MyStickersPackRepositoryImpl_Factory create(
      Provider<StickersPackDao> stickersPackDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StickersPackMapper> stickersPackRoomMapperProvider) {
    return new MyStickersPackRepositoryImpl_Factory(stickersPackDaoProvider, dispatcherProvider, stickersPackRoomMapperProvider);
  }

  // Static, so code that already holds the three dependencies can build a repository without a
  // factory or any providers.
  public static MyStickersPackRepositoryImpl newInstance(StickersPackDao stickersPackDao,
      DispatcherProvider dispatcherProvider, StickersPackMapper stickersPackRoomMapper) {
    return new MyStickersPackRepositoryImpl(stickersPackDao, dispatcherProvider, stickersPackRoomMapper);
  }
}
