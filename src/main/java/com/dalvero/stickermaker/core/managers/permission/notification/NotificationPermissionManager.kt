/*
 * Notification-permission flow: a launcher contract must be set before requesting, and the
 * first-ask check may return null.
 */
package com.dalvero.stickermaker.core.managers.permission.notification

import androidx.activity.compose.ManagedActivityResultLauncher

interface NotificationPermissionManager {
    fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>)
    fun requestPermission(onPermissionResult: (Boolean) -> Unit)
    fun isFirstTimeAskingPermission(): Boolean?
    fun isPermissionGranted(): Boolean
}
