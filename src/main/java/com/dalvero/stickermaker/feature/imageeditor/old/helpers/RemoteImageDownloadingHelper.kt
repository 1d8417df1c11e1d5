/*
 * Loads a sticker image over the network on an IO thread and hands it to an OnStickerSelected
 * callback on the main thread. getImageInNewThread builds the URL from a storage link picked by
 * try number, runs getImageFromRemote, and on success tells ConfigService which link worked. On
 * failure it logs a storage error to analytics and calls itself again with the next try number.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

import javax.inject.Inject

class RemoteImageDownloadingHelper @Inject constructor(
    private val context: Context,
    private val configService: ConfigService,
    private val analyticsService: AnalyticsService
) {

    fun getImageInNewThread(
        path: String?,
        image: String?,
        loadTryNr: Int,
        callback: OnStickerSelected
    ): Disposable {
        // The base link depends on loadTryNr, so each retry can reach a different storage
        // location.
        val storageLink = configService.getStorageLink(loadTryNr)
        // Plain concatenation adds no separator, so any slash between link and path must already
        // be present in one of them.
        val s = storageLink + path
        // Mutable copy so the error lambda can increment it before recursing.
        var finalLoadTryNr = loadTryNr

        return Observable.fromCallable { getImageFromRemote(s) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                configService.setCurrentSuccessStorageLink(storageLink)
                LogUtil.d(LogType.ImageSuccess, s)

                // The original image argument passes through unchanged alongside the loaded
                // Drawable.
                callback.onRecommendedStickerSelect(data, image)
            }, { e ->
                // Retry once with the next storage link
                if (finalLoadTryNr < 1) {
                    analyticsService.logStorageError(
                        AnalyticsEvent.STICKER_NOT_FOUND,
                        "EditorStickerOnSelect",
                        e.message.toString(),
                        finalLoadTryNr,
                        storageLink,
                        s
                    )

                    // Pre-increment passes the new value, for example 0 becomes 1 for the retry.
                    getImageInNewThread(path, image, ++finalLoadTryNr, callback)
                }
            })
    }

    private fun getImageFromRemote(drawablePath: String): Drawable {
        lateinit var bmp: Bitmap
        try {
            val url = URL(drawablePath)
            val connection: URLConnection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.connect()
            val input: InputStream = connection.inputStream
            // use closes the stream even if decoding throws.
            bmp = input.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // The IOException is logged here rather than rethrown, leaving bmp unset.
            LogUtil.e(LogType.ConnectionError, e)
        }

        // Throws if the bitmap could not be loaded, which routes to the error handler
        return BitmapDrawable(context.resources, bmp)
    }
}
