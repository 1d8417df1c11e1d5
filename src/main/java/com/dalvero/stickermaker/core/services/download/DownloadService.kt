/*
 * Declares a callback-based contract for downloading a sticker from a link into a local file,
 * reporting failure, progress or the resulting Uri.
 */
package com.dalvero.stickermaker.core.services.download

import android.net.Uri
import com.dalvero.stickermaker.core.services.download.utils.HttpStatus
import java.io.File

interface DownloadService {
    fun downloadSticker(
        link: String,
        file: File,
        onFailed: (HttpStatus, String) -> Unit,
        onSuccess: (Uri) -> Unit,
        onProgressChanged: (Int) -> Unit
    )
}
