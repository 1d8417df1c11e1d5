package com.dalvero.stickermaker.database.common.di;

import com.dalvero.stickermaker.database.StickerMakerDatabase;
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideStickersPackDaoFactory implements Factory<StickersPackDao> {
  private final Provider<StickerMakerDatabase> databaseProvider;

  public DaoModule_ProvideStickersPackDaoFactory(Provider<StickerMakerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickersPackDao get() {
    return provideStickersPackDao(databaseProvider.get());
  }

  public static DaoModule_ProvideStickersPackDaoFactory create(
      Provider<StickerMakerDatabase> databaseProvider) {
    return new DaoModule_ProvideStickersPackDaoFactory(databaseProvider);
  }

  public static StickersPackDao provideStickersPackDao(StickerMakerDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideStickersPackDao(database));
  }
}
