package com.dalvero.stickermaker.core.utils

import android.os.Build

/**
 * utility for android sdk version check
 */
object AndroidVersionCheckUtil {

    /**
     * True when the device API level is at least versionCode, inclusive.
     */
    fun isAllowedApiLevel(versionCode: Int) = Build.VERSION.SDK_INT >= versionCode
}
