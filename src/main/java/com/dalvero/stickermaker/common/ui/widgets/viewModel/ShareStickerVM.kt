/*
 * Downloads a sticker image into the app's files directory, either for sharing or for editing.
 * Unless the type is "MY_PACK", the URL is built from a configured storage link chosen by try
 * number plus the sticker path. Sharing first goes through showInterstitial, which may show an ad
 * before the download starts. A failed download retries once with the try number raised by one,
 * then shows an error toast. shareStickerState must be assigned before a share download, because
 * the download sets and clears its loading flag.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvero.stickermaker.common.ui.states.ShareStickerImageState
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.download.DownloadService
import com.dalvero.stickermaker.core.services.download.utils.HttpStatus
import com.dalvero.stickermaker.core.utils.SharedPreference
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShareStickerVM @Inject constructor(
    private val downloadService: DownloadService,
    private val interstitialAdService: InterstitialAdService,
    private val configService: ConfigService,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so callers
     * set it before calling downloadStickerForShare.
     */
    lateinit var shareStickerState: ShareStickerImageState

    fun downloadStickerForShare(
        type: String,
        path: String,
        context: Context,
        screenTag: String? = null,
        loadTryNr: Int,
        onShareClick: (stickerUri: Uri) -> Unit
    ) {
        showInterstitial(context, screenTag = screenTag) {
            downloadStickerForShareNoAd(type, path, context, loadTryNr, onShareClick)
        }
    }

    private fun downloadStickerForShareNoAd(
        type: String,
        path: String,
        context: Context,
        loadTryNr: Int,
        onShareClick: (stickerUri: Uri) -> Unit
    ) {
        // For "MY_PACK" the path is already the full link. For other types, try 0 uses one storage
        // link and the retry with try 1 asks the config service for the next one.
        val link = if (type == "MY_PACK") path else {
            getLink(path = path, loadTryNr = loadTryNr)
        }
        // Parameters are read-only, so this mutable copy lets the failure lambda raise the count
        // before recursing.
        var finalLoadTryNr = loadTryNr
        // On the retry path the recursive call sets this again, so the flag stays true until the
        // final success or the second failure.
        shareStickerState.isLoadingBtnState.value = true
        downloadService.downloadSticker(link, getJpgFile(context), { _: HttpStatus, _: String ->
            // Retry once with the next storage link before giving up
            if(finalLoadTryNr < 1) {
                finalLoadTryNr += 1
                // The retry downloads directly, without going through showInterstitial again.
                downloadStickerForShareNoAd(type, path, context, finalLoadTryNr, onShareClick)
            } else {
                showToastError(context)
                shareStickerState.isLoadingBtnState.value = false
            }
        }, {
            // The loading flag is cleared before the caller receives the Uri.
            shareStickerState.isLoadingBtnState.value = false
            onShareClick(it)
        }) {
            // Progress updates are ignored
        }
    }

    fun downloadStickerForEdit(
        type: String,
        path: String,
        context: Context,
        loadTryNr: Int,
        onDownloadFinished: (stickerUri: Uri, loadSuccessLinkNr: Int) -> Unit
    ) {
        val link = if (type == "MY_PACK") path else {
            getLink(path = path, loadTryNr = loadTryNr)
        }
        var finalLoadTryNr = loadTryNr
        // Kept in a local so the success callback builds its Uri from the same file the download
        // wrote. A second getJpgFile call would produce a different timestamped name.
        val file = getJpgFile(context)
        downloadService.downloadSticker(link, file, { _: HttpStatus, _: String ->
            // Retry once with the next storage link before giving up
            if(finalLoadTryNr < 1) {
                finalLoadTryNr += 1
                downloadStickerForEdit(type, path, context, finalLoadTryNr, onDownloadFinished)
            } else {
                showToastError(context)
            }
        }, {
            // Passes the try number that succeeded so the caller can tell which storage link
            // worked. The editor saves over this file, so it gets the file's own Uri.
            onDownloadFinished(Uri.fromFile(file), finalLoadTryNr)
        }) {
            // Progress updates are ignored
        }
    }

    private fun showToastError(context: Context) {
        // viewModelScope runs on the main dispatcher, so the toast is shown there whatever thread
        // the failure callback runs on.
        viewModelScope.launch {
            Toast.makeText(
                context,
                R.string.on_failed_downloading_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun showInterstitial(context: Context, screenTag: String? = null, resultCallback: () -> Unit) {
        // With a count of zero, no ad is shown: one is loaded for later and the callback runs at
        // once. From one upward, resultCallback runs only if goNext reports an action type whose
        // shouldRunNextStepAfterShowInterstitial is true; otherwise the download never starts.
        if (SharedPreference.countNrOfSharedSticker(context) >= 1) {
            interstitialAdService.show(object :
                InterstitialAdServiceImpl.InterstitialCallBack {
                override fun goNext(adActionType: AdActionType) {
                    if (adActionType.shouldRunNextStepAfterShowInterstitial()) {
                        resultCallback()
                    }
                }
            }, screen = screenTag)
        } else {
            interstitialAdService.load()
            resultCallback()
        }
    }

    private fun getJpgFile(context: Context): File {
        val path = context.filesDir.path
        // The name comes from the current time in milliseconds, so two calls within the same
        // millisecond return the same file.
        val stamp = "shareSticker-${Calendar.getInstance().timeInMillis}"
        val fileName = "$stamp.jpg"
        return File(path, fileName)
    }

    /**
     * Plain concatenation adds no separator between the storage link and the path.
     */
    fun getLink(path: String, loadTryNr: Int) = getStorageLink(loadTryNr) + path

    fun getStorageLink(value: Int) = configService.getStorageLink(loadTryNr = value)

    /**
     * Stores the storage link string for the given try number, not the number itself.
     */
    fun setCurrentSuccessStorageLink(value: Int) = configService.setCurrentSuccessStorageLink(
        getStorageLink(value))

    /**
     * Passes every argument unchanged to the analytics service.
     */
    fun logStorageError(event: AnalyticsEvent, cause: String, error: String, loadTryNr: Int, storageLink: String, link: String) {
        analyticsService.logStorageError(event, cause, error, loadTryNr, storageLink, link)
    }
}
