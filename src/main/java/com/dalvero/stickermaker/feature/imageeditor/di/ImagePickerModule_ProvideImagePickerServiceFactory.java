/*
 * Supplies the ImagePickerService for Dagger by calling
 * ImagePickerModule.provideImagePickerService with a GalleryManager, a CameraManager, a
 * StickerEditorManager and a PermissionManager. get() resolves the four providers in declaration
 * order. The static provideImagePickerService() then passes them and the module to the module
 * method and rejects a null result.
 */
package com.dalvero.stickermaker.feature.imageeditor.di;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerService;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerModule_ProvideImagePickerServiceFactory implements Factory<ImagePickerService> {
  private final ImagePickerModule module;

  private final Provider<GalleryManager> galleryProvider;

  private final Provider<CameraManager> cameraProvider;

  // Provides the StickerEditorManager, which is the type that
  // ImagePickerModule_ProvideStickerLibraryManagerFactory produces.
  private final Provider<StickerEditorManager> stickerEditorManagerProvider;

  private final Provider<PermissionManager> permissionProvider;

  public ImagePickerModule_ProvideImagePickerServiceFactory(ImagePickerModule module,
      Provider<GalleryManager> galleryProvider, Provider<CameraManager> cameraProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<PermissionManager> permissionProvider) {
    this.module = module;
    this.galleryProvider = galleryProvider;
    this.cameraProvider = cameraProvider;
    this.stickerEditorManagerProvider = stickerEditorManagerProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public ImagePickerService get() {
    // The providers are resolved in the order gallery, camera, sticker editor, then permission.
    // Each provider is asked once per get().
    return provideImagePickerService(module, galleryProvider.get(), cameraProvider.get(), stickerEditorManagerProvider.get(), permissionProvider.get());
  }

  public static ImagePickerModule_ProvideImagePickerServiceFactory create(ImagePickerModule module,
      Provider<GalleryManager> galleryProvider, Provider<CameraManager> cameraProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<PermissionManager> permissionProvider) {
    return new ImagePickerModule_ProvideImagePickerServiceFactory(module, galleryProvider, cameraProvider, stickerEditorManagerProvider, permissionProvider);
  }

  // The parameters named galleryProvider, cameraProvider and permissionProvider hold resolved
  // manager objects, not Provider instances. Their order must match the module method's
  // parameters.
  public static ImagePickerService provideImagePickerService(ImagePickerModule instance,
      GalleryManager galleryProvider, CameraManager cameraProvider,
      StickerEditorManager stickerEditorManager, PermissionManager permissionProvider) {
    // Throws a NullPointerException if the module returns null, so a null ImagePickerService never
    // reaches the objects that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePickerService(galleryProvider, cameraProvider, stickerEditorManager, permissionProvider));
  }
}
