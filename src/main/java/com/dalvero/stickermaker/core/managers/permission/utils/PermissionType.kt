package com.dalvero.stickermaker.core.managers.permission.utils

import android.Manifest

/**
 * Enum class used to provide key of the different permission we use in the app.
 */
@Suppress("deprecation")
enum class PermissionType(val key: String) {
    /**
     * Each key is the Android manifest permission string for that permission.
     */
    CAMERA(Manifest.permission.CAMERA),
    /**
     * READ_EXTERNAL_STORAGE is deprecated on newer Android versions, which the suppression above
     * covers.
     */
    GALLERY(Manifest.permission.READ_EXTERNAL_STORAGE),
    POST_NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
}
