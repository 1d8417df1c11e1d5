/*
 * Outcome of one download: the Success singleton, or an Error holding an HttpStatus, a message and
 * an optional cause.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download.utils

import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus

internal sealed class DownloadResult {
    data class Error(val code: HttpStatus, val message: String, val cause: Exception? = null) :
        DownloadResult()

    object Success : DownloadResult()
}
