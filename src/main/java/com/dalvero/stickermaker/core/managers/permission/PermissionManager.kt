/*
 * Contract for checking, requesting and recovering runtime permissions, with requests sent through
 * a Compose activity-result launcher.
 */
package com.dalvero.stickermaker.core.managers.permission

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType

interface PermissionManager {
    fun requestPermission(permissionContract: ManagedActivityResultLauncher<String, Boolean>, permission: String, onPermissionResult: (Boolean) -> Unit)
    fun isPermissionGranted(permission: String): Boolean
    fun openAppSettings(activity: Activity)
    /**
     * The permission is identified by its PermissionType, and the Activity is needed to query
     * whether a rationale should be shown.
     */
    fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType): Boolean
}
