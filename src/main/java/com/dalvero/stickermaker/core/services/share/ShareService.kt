/*
 * Contract for listing share targets and sending a sticker image to one.
 */
package com.dalvero.stickermaker.core.services.share

import android.app.Activity
import android.net.Uri

interface ShareService {
    fun getShareElements(): List<ShareItem>
    fun shareSticker(activity: Activity, uri: Uri, appId: String?, shareTitle: String)
}
