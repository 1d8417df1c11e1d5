/*
 * Supplies StickerEditorManager objects for Dagger by calling
 * ImagePickerModule.provideStickerLibraryManager with an Android Context and an AnalyticsService.
 * get() resolves the two providers and passes them, together with the stored module, to the static
 * provideStickerLibraryManager(). That method calls the module method and rejects a null result.
 */
package com.dalvero.stickermaker.feature.imageeditor.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerModule_ProvideStickerLibraryManagerFactory implements Factory<StickerEditorManager> {
  private final ImagePickerModule module;

  // Resolved on each get(), so the Context passed on is whatever the provider returns at that
  // moment.
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ImagePickerModule_ProvideStickerLibraryManagerFactory(ImagePickerModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public StickerEditorManager get() {
    return provideStickerLibraryManager(module, contextProvider.get(), analyticsServiceProvider.get());
  }

  public static ImagePickerModule_ProvideStickerLibraryManagerFactory create(
      ImagePickerModule module, Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ImagePickerModule_ProvideStickerLibraryManagerFactory(module, contextProvider, analyticsServiceProvider);
  }

  public static StickerEditorManager provideStickerLibraryManager(ImagePickerModule instance,
      Context context, AnalyticsService analyticsService) {
    // Throws a NullPointerException if the module returns null. The value produced is a
    // StickerEditorManager, which is the type this factory is declared to supply.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerLibraryManager(context, analyticsService));
  }
}
