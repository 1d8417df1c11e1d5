/*
 * Forwards each call unchanged to one of four injected collaborators. Camera goes to cameraManager
 * and gallery to galleryManager. The sticker library and crop editor go to stickerEditorManager,
 * and the settings and permission queries go to permissionManager. It keeps no state and adds no
 * checks, so argument rules, permission prompts and failure handling are set by those managers.
 * The order of events is set by the launchers the caller registered.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection scope; since it holds only references to its collaborators, sharing
 * it adds no shared mutable state of its own.
 */
@Singleton
class ImagePickerServiceImpl
@Inject
constructor(
    private val galleryManager: GalleryManager,
    private val cameraManager: CameraManager,
    private val stickerEditorManager: StickerEditorManager,
    private val permissionManager: PermissionManager,
) : ImagePickerService {
    override fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        cameraManager.openCamera(uri, permissionContract, cameraContract)
    }

    override fun openGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    ) {
        // Forwarded under a different name; the same permission launcher may be used here only as
        // a fallback, depending on the platform version.
        galleryManager.selectImageFromGallery(permissionContract, galleryContract)
    }

    override fun openStickerLibrary(stickerEditorContract: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        stickerEditorManager.openStickerLibrary(stickerEditorContract)
    }

    override fun openCropImageEditor(
        savingImageContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
        uri: Uri,
    ) {
        // The uri is the image handed to the crop editor; its result arrives through
        // savingImageContract.
        stickerEditorManager.openCropImageEditor(savingImageContract, uri)
    }

    override fun openAppSettings(activity: Activity) {
        permissionManager.openAppSettings(activity)
    }

    override fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType): Boolean {
        // The result comes straight from permissionManager, so callers can choose between asking
        // again and sending the user to openAppSettings.
        return permissionManager.isPermissionDeniedForever(activity, permissionType)
    }
}
