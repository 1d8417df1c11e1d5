/*
 * Tells Hilt how to build the image picker's gallery, camera and sticker editor managers and the
 * ImagePickerService that combines them. Each manager provider takes the shared PermissionManager
 * or Context together with the AnalyticsService. The service provider then receives the managers
 * Hilt built plus the same PermissionManager, so requesting ImagePickerService pulls in the whole
 * graph. No method carries a scope annotation, so each injection point gets freshly built
 * instances.
 */
package com.dalvero.stickermaker.feature.imageeditor.di

import android.content.Context

import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerService
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerServiceImpl
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManagerImpl
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManagerImpl
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManagerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installing in SingletonComponent makes these bindings resolvable from the application component
 * and every component below it.
 */
@Module
@InstallIn(SingletonComponent::class)
class ImagePickerModule {

    @Provides
    fun provideGalleryManager(
        permissionManager: PermissionManager,
        log: AnalyticsService,
    ): GalleryManager = GalleryManagerImpl(
        permissionManager = permissionManager,
        log = log,
    )

    @Provides
    fun provideCameraManager(
        permissionManager: PermissionManager,
        analyticsService: AnalyticsService
    ): CameraManager = CameraManagerImpl(
        permissionManager = permissionManager,
        log = analyticsService
    )

    /**
     * Taking the application Context rather than an Activity one keeps the manager from holding a
     * destroyed screen alive.
     */
    @Provides
    fun provideStickerLibraryManager(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService
    ): StickerEditorManager = StickerEditorManagerImpl(
        context = context,
        log = analyticsService
    )

    /**
     * Hilt fills gallery, camera and stickerEditorManager from the three providers above.
     */
    @Provides
    fun provideImagePickerService(
        gallery: GalleryManager,
        camera: CameraManager,
        stickerEditorManager: StickerEditorManager,
        permission: PermissionManager
    ): ImagePickerService = ImagePickerServiceImpl(
        galleryManager = gallery,
        cameraManager = camera,
        stickerEditorManager = stickerEditorManager,
        permissionManager = permission
    )
}
