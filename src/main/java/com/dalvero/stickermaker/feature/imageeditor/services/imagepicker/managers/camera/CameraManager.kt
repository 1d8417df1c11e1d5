/*
 * Declares the one camera entry point, taking a permission launcher, a capture launcher and the
 * uri that should receive the photo.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

interface CameraManager {
    fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    )
}
