/*
 * Builds storage addresses from ConfigService by retry number for the share sticker item. It also
 * sends a successful base to config and storage errors to analytics.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.lifecycle.ViewModel
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import javax.inject.Inject

class ShareStickerDetailItemVM @Inject constructor(
    private val configService: ConfigService,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Joins the two with no separator, so getLink("x.webp", 1) is the getStorageLink(1) string
     * followed by "x.webp".
     */
    fun getLink(path: String, loadTryNr: Int): String =
        getStorageLink(loadTryNr) + path

    fun getStorageLink(loadTryNr: Int): String =
        configService.getStorageLink(loadTryNr)

    /**
     * Looks up the base again from the try number, so it stores the same string that getLink used
     * for that try.
     */
    fun setCurrentSuccessStorageLink(loadTryNr: Int) =
        configService.setCurrentSuccessStorageLink(getStorageLink(loadTryNr))

    fun logStorageError(event : AnalyticsEvent, cause: String, error : String, loadTryNr : Int, storageLink : String, link: String) =
        analyticsService.logStorageError(event, cause, error, loadTryNr, storageLink, link )

}
