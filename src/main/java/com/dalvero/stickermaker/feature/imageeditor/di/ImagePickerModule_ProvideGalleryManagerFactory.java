/*
 * Supplies GalleryManager objects for Dagger by calling ImagePickerModule.provideGalleryManager
 * with a PermissionManager and an AnalyticsService. get() resolves both providers and passes them,
 * together with the stored module, to the static provideGalleryManager(). That method calls the
 * module and checks the result for null.
 */
package com.dalvero.stickermaker.feature.imageeditor.di;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerModule_ProvideGalleryManagerFactory implements Factory<GalleryManager> {
  // Kept as a plain reference, so the same module object serves every get() call.
  private final ImagePickerModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  // Supplies the AnalyticsService that reaches the module method as its analyticsService argument.
  private final Provider<AnalyticsService> logProvider;

  public ImagePickerModule_ProvideGalleryManagerFactory(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public GalleryManager get() {
    return provideGalleryManager(module, permissionManagerProvider.get(), logProvider.get());
  }

  public static ImagePickerModule_ProvideGalleryManagerFactory create(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    return new ImagePickerModule_ProvideGalleryManagerFactory(module, permissionManagerProvider, logProvider);
  }

  public static GalleryManager provideGalleryManager(ImagePickerModule instance,
      PermissionManager permissionManager, AnalyticsService analyticsService) {
    // Throws a NullPointerException if the module method returns null, so callers of get() never
    // receive a null GalleryManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryManager(permissionManager, analyticsService));
  }
}
