/*
 * Dagger Factory that builds ImagePickerServiceImpl from gallery, camera, sticker editor and
 * permission manager providers. create wraps the providers once. Each get() call then asks every
 * provider for an instance and passes the four results to newInstance, which calls the constructor
 * directly. Whether instances are shared between calls depends on how the providers are scoped,
 * not on this class.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerServiceImpl_Factory implements Factory<ImagePickerServiceImpl> {
  // Providers are held rather than instances, so each dependency is resolved only when get() runs.
  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<StickerEditorManager> stickerEditorManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public ImagePickerServiceImpl_Factory(Provider<GalleryManager> galleryManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.galleryManagerProvider = galleryManagerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.stickerEditorManagerProvider = stickerEditorManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public ImagePickerServiceImpl get() {
    // Providers are queried in constructor-argument order, so newInstance's parameters must stay
    // aligned with ImagePickerServiceImpl's constructor.
    return newInstance(galleryManagerProvider.get(), cameraManagerProvider.get(), stickerEditorManagerProvider.get(), permissionManagerProvider.get());
  }

  public static ImagePickerServiceImpl_Factory create(
      Provider<GalleryManager> galleryManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new ImagePickerServiceImpl_Factory(galleryManagerProvider, cameraManagerProvider, stickerEditorManagerProvider, permissionManagerProvider);
  }

  // Builds the service without providers, for a caller that already holds all four managers.
  public static ImagePickerServiceImpl newInstance(GalleryManager galleryManager,
      CameraManager cameraManager, StickerEditorManager stickerEditorManager,
      PermissionManager permissionManager) {
    return new ImagePickerServiceImpl(galleryManager, cameraManager, stickerEditorManager, permissionManager);
  }
}
