/*
 * Dagger Factory for GalleryManagerImpl. get() pulls a permission manager and an analytics service
 * from the held providers and passes them through newInstance to the constructor.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery;

import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryManagerImpl_Factory implements Factory<GalleryManagerImpl> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AnalyticsService> logProvider;

  public GalleryManagerImpl_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public GalleryManagerImpl get() {
    // Both providers are queried on every call, so each result is a fresh GalleryManagerImpl.
    return newInstance(permissionManagerProvider.get(), logProvider.get());
  }

  public static GalleryManagerImpl_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsService> logProvider) {
    return new GalleryManagerImpl_Factory(permissionManagerProvider, logProvider);
  }

  // Static path that builds a manager from ready instances without any providers.
  public static GalleryManagerImpl newInstance(PermissionManager permissionManager,
      AnalyticsService log) {
    return new GalleryManagerImpl(permissionManager, log);
  }
}
