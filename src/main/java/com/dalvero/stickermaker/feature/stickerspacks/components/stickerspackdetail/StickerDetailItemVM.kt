/*
 * Builds sticker image URLs from a storage base link chosen by retry number, records which base
 * link loaded successfully, and forwards storage failures to analytics. All three storage methods
 * go through getStorageLink, so one retry number always maps to the same base link.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import androidx.lifecycle.ViewModel

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService

import javax.inject.Inject

class StickerDetailItemVM @Inject constructor(
    private val configService: ConfigService,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * The URL is plain concatenation of the base link for this retry and path, with no separator
     * added, so any slash between them must already be in one of the two strings.
     */
    fun getLink(path: String, loadTryNr: Int) = getStorageLink(loadTryNr) + path
    fun getStorageLink(loadTryNr: Int) = configService.getStorageLink(loadTryNr)

    fun setCurrentSuccessStorageLink(loadTryNr: Int) {
        configService.setCurrentSuccessStorageLink(getStorageLink(loadTryNr))
    }

    fun logStorageError(
        event: AnalyticsEvent,
        cause: String,
        error: String,
        loadTryNr: Int,
        storageLink: String,
        link: String
    ) {
        analyticsService.logStorageError(
            event,
            cause, error, loadTryNr, storageLink, link
        )
    }
}
