/*
 * Supplies CameraManager objects for Dagger by delegating to
 * ImagePickerModule.provideCameraManager, which is given a PermissionManager and an
 * AnalyticsService. The factory keeps the module instance plus two providers. get() resolves both
 * providers and calls the static provideCameraManager(), which invokes the module method and
 * rejects a null result.
 */
package com.dalvero.stickermaker.feature.imageeditor.di;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerModule_ProvideCameraManagerFactory implements Factory<CameraManager> {
  // The module object whose provideCameraManager method does the actual construction. It is used
  // as given, with no provider wrapped around it.
  private final ImagePickerModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ImagePickerModule_ProvideCameraManagerFactory(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CameraManager get() {
    return provideCameraManager(module, permissionManagerProvider.get(), analyticsServiceProvider.get());
  }

  public static ImagePickerModule_ProvideCameraManagerFactory create(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ImagePickerModule_ProvideCameraManagerFactory(module, permissionManagerProvider, analyticsServiceProvider);
  }

  public static CameraManager provideCameraManager(ImagePickerModule instance,
      PermissionManager permissionManager, AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null CameraManager fails here instead of reaching the objects that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraManager(permissionManager, analyticsService));
  }
}
