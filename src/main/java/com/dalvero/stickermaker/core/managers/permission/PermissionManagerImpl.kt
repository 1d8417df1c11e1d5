/*
 * Wraps the platform permission APIs around the application context. A request is answered at once
 * through onPermissionResult when nothing needs asking; otherwise it goes to the supplied
 * launcher. A permanent denial is inferred from the rationale flag, and the app's system settings
 * page is offered as the way back.
 */
package com.dalvero.stickermaker.core.managers.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.core.utils.AndroidVersionCheckUtil
import javax.inject.Inject

class PermissionManagerImpl @Inject constructor(
    private val mContext: Context,
) : PermissionManager {

    override fun requestPermission(permissionContract: ManagedActivityResultLauncher<String, Boolean>, permission: String, onPermissionResult: (Boolean) -> Unit) {
        // When the permission is READ_EXTERNAL_STORAGE and
        // AndroidVersionCheckUtil.isAllowedApiLevel rejects the M level, the request counts as
        // granted without asking.
        if (isReadExternalStoragePermission(permission) && !AndroidVersionCheckUtil.isAllowedApiLevel(Build.VERSION_CODES.M)) {
            onPermissionResult(true)
        } else if (!isPermissionGranted(permission)) {
            // On this path onPermissionResult is not called here; the answer arrives through
            // whatever callback the launcher was registered with.
            permissionContract.launch(permission)
        } else {
            onPermissionResult(true)
        }
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType): Boolean {
        // The platform also advises no rationale before the first request is made, so a true
        // result alone cannot tell a first ask from a permanent denial.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionType.key)
    }


    private fun isReadExternalStoragePermission(permission: String): Boolean {
        return permission == Manifest.permission.READ_EXTERNAL_STORAGE
    }

    override fun openAppSettings(activity: Activity) {
        with(Intent()) {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" URI with this app's package name makes the details screen open on this
            // app.
            data = Uri.fromParts("package", mContext.packageName, null)
            activity.startActivity(this)
        }
    }
}
