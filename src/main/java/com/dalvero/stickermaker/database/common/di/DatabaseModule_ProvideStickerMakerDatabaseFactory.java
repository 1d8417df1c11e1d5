package com.dalvero.stickermaker.database.common.di;

import android.content.Context;

import com.dalvero.stickermaker.database.StickerMakerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideStickerMakerDatabaseFactory implements Factory<StickerMakerDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideStickerMakerDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StickerMakerDatabase get() {
    return provideStickerMakerDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideStickerMakerDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideStickerMakerDatabaseFactory(contextProvider);
  }

  public static StickerMakerDatabase provideStickerMakerDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStickerMakerDatabase(context));
  }
}
