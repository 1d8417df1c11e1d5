/*
 * Fetches a stickers pack in two stages through one DownloadHelper: the tray image first, then the
 * stickers, chained by handing the helper a wrapped success callback. The caller's onFailed goes
 * to both stages unchanged, so a failure in either reaches it directly. The DTO from the tray
 * stage feeds the stickers stage, and cancel just forwards to the helper.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download

import android.content.Context
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogType
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogUtil
import com.norbeza.group.android.sdk.whatsapp.services.download.helpers.DownloadHelper
import com.norbeza.group.android.sdk.whatsapp.services.download.helpers.DownloadHelperImpl
import kotlinx.coroutines.CoroutineDispatcher

internal class DownloadServiceImpl(
    context: Context,
    dispatcher: CoroutineDispatcher
) : DownloadService {

    /**
     * Built once from the given context and dispatcher, so every download and cancel on this
     * service share this one helper.
     */
    private val downloadHelper: DownloadHelper = DownloadHelperImpl(context, dispatcher)

    override fun downloadStickersPack(
        stickersPack: StickersPack,
        onFailed: (HttpStatus, String, String, String, String, String) -> Unit,
        onSuccess: (StickersPackDTO) -> Unit
    ) {
        LogUtil.log(
            LogType.DOWNLOAD_STICKER,
            "Initialize",
            stickersPack.identifier
        )
        // Stickers are downloaded only after the tray image succeeded
        val onTrayImageSuccess: (StickersPackDTO) -> Unit = { stickersPackDTO ->
            downloadHelper.downloadStickers(stickersPack,
                stickersPackDTO,
                onFailed,
                onSuccess)

        }
        // The caller's onSuccess is not called here; it is reached only through the stickers
        // stage.
        downloadHelper.downloadTrayImage(stickersPack, onFailed, onTrayImageSuccess)
    }

    override fun cancel() {
        downloadHelper.cancel()
    }

}
