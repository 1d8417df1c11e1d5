/*
 * Builds RecommendedStickersPackRepositoryImpl objects for Dagger from four providers: a sticker
 * pack DAO, a DispatcherProvider, a StickersPackMapper and an ApiRepository. create() stores the
 * providers in a new factory. get() takes one value from each provider, in that order, and passes
 * them to newInstance(), which calls the four-argument constructor. The first three dependencies
 * have the same types as those of the MyStickersPackRepositoryImpl factory, and the ApiRepository
 * is added on top.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories;

import com.dalvero.stickermaker.common.api.model.repository.ApiRepository;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao;
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendedStickersPackRepositoryImpl_Factory implements Factory<RecommendedStickersPackRepositoryImpl> {
  private final Provider<StickersPackDao> stickersPackDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<StickersPackMapper> stickersPackRoomMapperProvider;

  // Resolved last in get(), after the DAO, dispatcher and mapper providers.
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RecommendedStickersPackRepositoryImpl_Factory(
      Provider<StickersPackDao> stickersPackDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StickersPackMapper> stickersPackRoomMapperProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.stickersPackDaoProvider = stickersPackDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.stickersPackRoomMapperProvider = stickersPackRoomMapperProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RecommendedStickersPackRepositoryImpl get() {
    // Each call resolves the four providers again and constructs a new repository. Whether the
    // providers return shared objects depends on how they were built.
    return newInstance(stickersPackDaoProvider.get(), dispatcherProvider.get(), stickersPackRoomMapperProvider.get(), apiRepositoryProvider.get());
  }

  public static RecommendedStickersPackRepositoryImpl_Factory create(
      Provider<StickersPackDao> stickersPackDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StickersPackMapper> stickersPackRoomMapperProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RecommendedStickersPackRepositoryImpl_Factory(stickersPackDaoProvider, dispatcherProvider, stickersPackRoomMapperProvider, apiRepositoryProvider);
  }

  // Builds a repository directly when the four dependencies are already at hand. The parameter
  // order matches the constructor's.
  public static RecommendedStickersPackRepositoryImpl newInstance(StickersPackDao stickersPackDao,
      DispatcherProvider dispatcherProvider, StickersPackMapper stickersPackRoomMapper,
      ApiRepository apiRepository) {
    return new RecommendedStickersPackRepositoryImpl(stickersPackDao, dispatcherProvider, stickersPackRoomMapper, apiRepository);
  }
}
