/*
 * Specializes the generic permission manager for the POST_NOTIFICATION key. It keeps the launcher
 * it was given, delegates checks and requests to PermissionManager, and records each request
 * attempt in SharedPreference.
 */
package com.dalvero.stickermaker.core.managers.permission.notification

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.dalvero.stickermaker.core.managers.permission.PermissionManager
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.core.utils.SharedPreference
import javax.inject.Inject

class NotificationPermissionManagerImpl @Inject constructor(
    private val mContext: Context,
    private val permissionManager: PermissionManager,
) : NotificationPermissionManager {

    /**
     * Calling requestPermission before setContract throws, because this property is still
     * uninitialized.
     */
    private lateinit var contract: ManagedActivityResultLauncher<String, Boolean>
    private val permission = PermissionType.POST_NOTIFICATION.key

    override fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>) {
        this.contract = contract
    }

    override fun requestPermission(onPermissionResult: (Boolean) -> Unit) {
        permissionManager.requestPermission(contract, permission, onPermissionResult)
        // Both preference updates run on every call, even when the permission is already granted
        // and no system prompt is shown.
        SharedPreference.setFirstTimeAskingNotificationPermission(mContext, permission, false)
        // The counter therefore grows once per requestPermission call, not once per dialog the
        // user actually closed.
        SharedPreference.incrementNrOfClosedNotificationPermission(mContext)
    }

    override fun isFirstTimeAskingPermission(): Boolean? {
        return SharedPreference.isFirstTimeAskingPermission(mContext, permission)
    }

    override fun isPermissionGranted(): Boolean {
        return permissionManager.isPermissionGranted(permission)
    }
}
