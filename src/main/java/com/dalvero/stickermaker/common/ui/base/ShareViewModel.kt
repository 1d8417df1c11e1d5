/*
 * Gives view models shared share and analytics behaviour: it exposes the share targets from
 * ShareService, forwards a share request with an optional target app, and builds analytics extras
 * before passing events to AnalyticsService.
 */
package com.dalvero.stickermaker.common.ui.base

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.share.ShareItem
import com.dalvero.stickermaker.core.services.share.ShareService
import javax.inject.Inject

/**
 * Base viewmodel for Share
 */
open class ShareViewModel @Inject constructor(
    private val shareService: ShareService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    val shareElements: List<ShareItem>
        get() = shareService.getShareElements()

    /**
     * With both item and uri, it shares through item.appId, and with no item it shares with no
     * package name. With a null uri nothing is shared: an item with a null uri makes the let
     * return null and falls to the run block, whose own uri check also fails.
     */
    fun initShare(activity: Activity, uri: Uri?, item: ShareItem?, text: String) {
        item?.let {
            uri?.let {
                share(activity, uri, item.appId, text)
            }
        } ?: run {
            uri?.let {
                share(activity, uri, packageName = null, text)
            }
        }
    }

    private fun share(activity: Activity, uri: Uri, packageName: String?, shareText: String) {
        shareService.shareSticker(activity, uri, packageName, shareText)
    }

    fun logEvent(event: AnalyticsEvent, extras: Map<String, Any> = mapOf()) {
        analyticsService.logEvent(event, extras)
    }

    /**
     * path is added only when it is non-empty, so source "home" with the default path sends just
     * {source=home}.
     */
    fun logOpenShareStickerPage(source: String, path: String = "") {
        val extras = mutableMapOf("source" to source)
        if (path.isNotEmpty()) {
            extras.put("path", path)
        }
        logEvent(AnalyticsEvent.OPEN_STICKER_PAGE, extras)
    }

    fun logSharedSticker(source: String, social: String, path: String = "") {
        val extras = mutableMapOf(
            "source" to source,
            "social" to social
        )
        if (path.isNotEmpty()) {
            extras.put("path", path)
        }
        logEvent(AnalyticsEvent.SHARED_STICKER, extras)
    }
}
