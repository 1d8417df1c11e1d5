/*
 * Opens the system camera only after the CAMERA permission has been requested through the caller's
 * launcher. The capture intent points the camera app at the caller's uri, and completion is
 * reported through cameraContract. If no camera app exists, the failure is logged rather than
 * thrown.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import javax.inject.Inject

class CameraManagerImpl
@Inject
constructor(
    private val permissionManager: PermissionManager,
    private val log: AnalyticsService,
) : CameraManager {
    override fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        // The lambda gets the grant result; if it is false or uri is null, nothing is launched and
        // no feedback is given here.
        permissionManager.requestPermission(permissionContract, Manifest.permission.CAMERA) { isCameraGranted ->
            if (isCameraGranted && uri != null) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    // EXTRA_OUTPUT tells the camera app to save the full image to uri instead of
                    // returning a thumbnail.
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Grants the receiving camera app read access to uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.runCatching {
                    cameraContract.launch(this)
                }.onFailure { throwable ->
                    if (throwable is ActivityNotFoundException) {
                        // ActivityNotFoundException means no app handles ACTION_IMAGE_CAPTURE; it
                        // is logged under CAMERA_NOT_OPENED and swallowed so the screen keeps
                        // running.
                        log.logCrash(AnalyticsEvent.CAMERA_NOT_OPENED, throwable)
                    } else {
                        // Any other failure is rethrown from inside the permission callback.
                        throw throwable
                    }
                }
            }
        }
    }
}
