/*
 * Declares gallery picking: a content launcher that delivers the chosen uri, plus a permission
 * launcher used on fallback.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

interface GalleryManager {
    fun selectImageFromGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    )
}
