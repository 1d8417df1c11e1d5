/*
 * Declares what a screen can do to bring an image in: capture with the camera, pick from the
 * gallery, open a sticker library or a crop editor, and handle app settings and permission state.
 * Callers pass their own result launchers, so captured or picked images come back through those
 * launchers' callbacks. Only isPermissionDeniedForever returns a value.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType

interface ImagePickerService {
    /**
     * Nothing is launched when uri is null; the camera writes its photo to uri, so the caller
     * should read the image from there once cameraContract reports a result.
     */
    fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    )

    fun openGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    )

    fun openStickerLibrary(
        stickerEditorContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    )

    fun openCropImageEditor(
        savingImageContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
        uri: Uri,
    )

    fun openAppSettings(activity: Activity)

    fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType): Boolean
}
