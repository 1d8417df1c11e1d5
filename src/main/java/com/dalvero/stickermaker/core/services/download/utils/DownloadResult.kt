/*
 * Results that File.download emits: zero or more Progress percentages, followed by a final Success
 * or Error.
 */
package com.dalvero.stickermaker.core.services.download.utils

sealed class DownloadResult {
    data class Error(val code: HttpStatus, val message: String, val cause: Exception? = null) : DownloadResult()
    data class Progress(val progress: Int) : DownloadResult()
    object Success : DownloadResult()
}
