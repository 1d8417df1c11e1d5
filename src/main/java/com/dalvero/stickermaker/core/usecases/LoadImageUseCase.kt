/*
 * Loads an image from remote storage into an ImageView with Glide. The URL is the storage link
 * that ConfigService returns for the current try number, followed by the given path. A failed
 * first try is reported to analytics and retried once with try number 1, while a failed second try
 * is left to Glide. On success the caller learns which try worked, and ConfigService records that
 * storage link as the current successful one.
 */
package com.dalvero.stickermaker.core.usecases

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

import javax.inject.Inject

class LoadImageUseCase @Inject constructor(
    val configService: ConfigService,
    val analyticsService: AnalyticsService
) {

    operator fun invoke(
        context: Context,
        actionSource: String,
        path: String,
        placeholder: Int,
        imgView: ImageView,
        loadTryNr: Int = 0,
        onSuccess: (loadTryNr: Int) -> Unit
    ) {
        val storageLink = configService.getStorageLink(loadTryNr)
        val link = storageLink + path
        // This is a mutable copy so the failure callback can raise it for the retry, while the
        // success callback still reports the number this request used.
        var finalLoadTryNr = loadTryNr
        Glide.with(context.applicationContext)
            .load(link)
            .placeholder(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {

                    // This caps the work at two attempts: a failure on try 0 logs and retries as
                    // try 1, and a failure on try 1 does neither.
                    if (finalLoadTryNr < 1) {
                        analyticsService.logStorageError(
                            event = AnalyticsEvent.STICKER_NOT_FOUND,
                            cause = actionSource,
                            error = e?.message.orEmpty(),
                            loadTryNr = finalLoadTryNr,
                            storageLink = storageLink,
                            link = link,
                        )

                        // The retry is posted to the main looper instead of being started inside
                        // this Glide callback.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            this@LoadImageUseCase(
                                context,
                                actionSource,
                                path,
                                placeholder,
                                imgView,
                                ++finalLoadTryNr,
                                onSuccess
                            )
                        }
                    }
                    // Returning false lets Glide carry on with its own failure handling for the
                    // view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The argument is the try that succeeded, for example 1 when the first link
                    // failed and the retry worked.
                    onSuccess(finalLoadTryNr)
                    configService.setCurrentSuccessStorageLink(storageLink)
                    LogUtil.d(
                        LogType.ImageSuccess,
                        link
                    )
                    return false
                }
            }).into(imgView)
    }
}
