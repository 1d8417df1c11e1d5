/*
 * Dagger Factory for CameraManagerImpl that resolves a permission manager and an analytics service
 * from providers on each get() and passes them to the constructor.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraManagerImpl_Factory implements Factory<CameraManagerImpl> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AnalyticsService> logProvider;

  public CameraManagerImpl_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public CameraManagerImpl get() {
    // A new CameraManagerImpl is constructed on every call, and the providers decide whether its
    // dependencies are reused.
    return newInstance(permissionManagerProvider.get(), logProvider.get());
  }

  public static CameraManagerImpl_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    return new CameraManagerImpl_Factory(permissionManagerProvider, logProvider);
  }

  // Argument order mirrors CameraManagerImpl's constructor.
  public static CameraManagerImpl newInstance(PermissionManager permissionManager,
      AnalyticsService log) {
    return new CameraManagerImpl(permissionManager, log);
  }
}
