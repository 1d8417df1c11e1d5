/*
 * Builds sticker image links and passes load outcomes on to the config and analytics services.
 * Each method works from a try number, which ConfigService turns into a storage link. getLink puts
 * the path after that storage link, and the other methods forward the link or the error details.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.stickersimage

import androidx.lifecycle.ViewModel

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class StickersImageVM @Inject constructor(
    private val configService: ConfigService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * Plain concatenation with no separator: storage link "a/" and path "b.png" give "a/b.png".
     * The try number only chooses the storage prefix.
     */
    fun getLink(path: String?, loadTryNr: Int): String = getStorageLink(loadTryNr) + path

    fun getStorageLink(loadTryNr: Int): String =
        configService.getStorageLink(loadTryNr = loadTryNr)

    /**
     * Turns the try number back into its storage link before storing it, so the config service
     * gets the link text rather than the number.
     */
    fun setCurrentSuccessStorageLink(loadTryNr: Int) {
        configService.setCurrentSuccessStorageLink(getStorageLink(loadTryNr = loadTryNr))
    }

    fun logStorageError(
        event: AnalyticsEvent,
        cause: String,
        error: String,
        loadTryNr: Int,
        storageLink: String,
        link: String,
    ) {
        // All fields are passed on unchanged. The caller supplies the storage link and link of the
        // failed try.
        analyticsService.logStorageError(
            event = event,
            cause = cause,
            error = error,
            loadTryNr = loadTryNr,
            storageLink = storageLink,
            link = link,
        )
    }
}
