/*
 * Implements DownloadService by downloading the link into the given file on the IO dispatcher and
 * passing each emitted DownloadResult to the matching callback. On success, the file is turned
 * into a Uri through the stored context.
 */
package com.dalvero.stickermaker.core.services.download

import android.content.Context
import android.net.Uri
import com.dalvero.stickermaker.core.services.download.utils.HttpStatus
import com.dalvero.stickermaker.core.utils.fileToUri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dalvero.stickermaker.core.services.download.utils.DownloadResult
import com.dalvero.stickermaker.core.services.download.utils.download

class DownloadServiceImpl(val context: Context) : DownloadService {

    override fun downloadSticker(
        link: String,
        file: File,
        onFailed: (HttpStatus, String) -> Unit,
        onSuccess: (Uri) -> Unit,
        onProgressChanged: (Int) -> Unit
    ) {
        // A new scope is launched on each call, so the method returns at once and every callback
        // runs on an IO thread, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            file.download(link).collect { result ->
                when (result) {
                    is DownloadResult.Success -> {
                        // fileToUri uses the stored context to turn the written file into the Uri
                        // passed to onSuccess.
                        onSuccess(file.fileToUri(context))
                    }

                    is DownloadResult.Progress -> {
                        onProgressChanged(result.progress)
                    }

                    is DownloadResult.Error -> {
                        onFailed(result.code, result.message)
                    }
                }
            }
        }
    }
}
