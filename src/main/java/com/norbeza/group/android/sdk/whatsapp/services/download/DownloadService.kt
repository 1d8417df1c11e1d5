/*
 * Declares how a stickers pack is fetched, with results delivered only through callbacks: a
 * StickersPackDTO on success, or an HttpStatus with pack identifier, url, key, hash key and
 * message on failure.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download

import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus

interface DownloadService {

    fun downloadStickersPack(
        stickersPack: StickersPack,
        onFailed: (
            code: HttpStatus,
            packIdentifier: String,
            url: String,
            key: String,
            hashKey: String,
            message: String
        ) -> Unit,
        onSuccess: (StickersPackDTO) -> Unit
    )

    fun cancel()
}
