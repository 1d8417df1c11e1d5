/*
 * Sends a sticker image through an ACTION_SEND intent, either straight to a named app or through
 * the system chooser. Listing the targets is left to the helper. Every share increments the
 * sent-postcards counter. Only a direct share also records that app's share date and count, which
 * the helper later reads to order the targets.
 */
package com.dalvero.stickermaker.core.services.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.SharedPreference
import javax.inject.Inject

class ShareServiceImpl @Inject constructor(
    private val mContext: Context,
    private val shareElementsHelper: GetShareElementsHelper,
    private val log: AnalyticsService,
) : ShareService {

    override fun getShareElements(): List<ShareItem> {
        return shareElementsHelper.buildItems()
    }

    override fun shareSticker(activity: Activity, uri: Uri, appId: String?, shareTitle: String) {
        val shareIntent = initShareIntent(uri)
        shareIntent.setPackage(appId)
        iterateSharePostcard(activity)
        // The share date and count are saved before launching, so they are recorded even when the
        // target app cannot be opened.
        if (appId != null) {
            SharedPreference.setProviderShareDate(appId, mContext)
            SharedPreference.iterateProviderShareCount(appId, mContext)
            try {
                activity.startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                log.logCrash(AnalyticsEvent.SHARE_NOT_OPENED, e)
            }
        } else {
            // Without an app ID the user picks the target in the chooser, so no per-app history is
            // stored.
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    shareTitle
                )
            )
        }
    }

    private fun initShareIntent(uri: Uri): Intent {
        // The grant flags let the receiving app access the content URI, which is passed both as
        // the stream extra and as the intent data.
        return Intent(Intent.ACTION_SEND).also {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            it.putExtra(Intent.EXTRA_STREAM, uri)
            it.setDataAndType(uri, "image/*")
            it.type = "image/*"
        }
    }

    private fun iterateSharePostcard(activity: Activity) {
        val actualSentPostcards = SharedPreference.getActualSentPostcards(activity)
        SharedPreference.setActualSentPostcards(activity, actualSentPostcards + 1)
    }
}
