/*
 * Declares the two download stages and a cancel, with both stages using the same failure callback
 * shape.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download.helpers

import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus

internal interface DownloadHelper {
    /**
     * Second stage: takes the DTO that downloadTrayImage passed to its success callback, and
     * DownloadServiceImpl calls it only from inside that callback.
     */
    fun downloadStickers(
        stickersPack: StickersPack,
        stickersPackDTO: StickersPackDTO,
        onFailed: (HttpStatus, String, String, String,String, String) -> Unit,
        onSuccess: (StickersPackDTO) -> Unit
    )

    fun downloadTrayImage(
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
