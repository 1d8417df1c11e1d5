/*
 * Opens the system content picker for any image type. On Android N and newer it tries the picker
 * directly, and asks for READ_EXTERNAL_STORAGE only if that launch throws SecurityException or
 * ActivityNotFoundException. Older versions always go through the permission request first.
 * checkPermission is that shared permission path: it retries the picker only after a grant. The
 * chosen uri reaches the caller through galleryContract's callback.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import javax.inject.Inject

class GalleryManagerImpl
@Inject
constructor(
    private val permissionManager: PermissionManager,
    private val log: AnalyticsService,
) : GalleryManager {
    override fun selectImageFromGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    ) {
        // GetContent input accepting every image MIME type.
        val stringType = "image/*"
        // Below API 24 the picker is never launched without first requesting the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            runCatching {
                galleryContract.launch(stringType)
            }.onFailure { throwable ->
                // Fall back to asking for storage permission when the picker can't be opened directly
                when (throwable) {
                    is SecurityException -> {
                        checkPermission(permissionContract, galleryContract)
                    }
                    is ActivityNotFoundException -> {
                        checkPermission(permissionContract, galleryContract)
                    }
                    else -> throw throwable
                }
            }
        } else {
            checkPermission(permissionContract, galleryContract)
        }
    }

    private fun checkPermission(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    ) {
        permissionManager.requestPermission(permissionContract, Manifest.permission.READ_EXTERNAL_STORAGE) {
            val stringType = "image/*"
            // it is the grant result; on denial nothing happens here and no feedback is given.
            if (it) {
                runCatching {
                    galleryContract.launch(stringType)
                }.onFailure { throwable ->
                    if (throwable is ActivityNotFoundException) {
                        // A second missing picker is logged under GALLERY_NOT_OPENED and
                        // swallowed; any other exception is rethrown from the callback.
                        log.logCrash(AnalyticsEvent.GALLERY_NOT_OPENED, throwable)
                    } else {
                        throw throwable
                    }
                }
            }
        }
    }
}
