/*
 * Drives the add-to-WhatsApp button. A tap first checks that WhatsApp is installed, then
 * debounces, shows an interstitial ad, and asks the WhatsApp service to build the add intent for a
 * RECOMMENDED or MY_PACK pack. That intent is launched through the button state's result launcher.
 * The shared AddToWhatsAppBtnState holds the progress flag, the in-progress guard, the identifier
 * later read by logOnSuccess and the dialog source read by openDialogs, so state must be assigned
 * before any other call. Service or launch failures clear both flags; a no-internet failure shows
 * a message instead of logging analytics.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.toStringJson
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.utils.showNotification
import com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn.AddToWhatsAppBtnState
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService
import com.dalvero.stickermaker.core.utils.HttpStatus
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class AddToWhatsAppVM @Inject constructor(
    private val whatsApp: WhatsAppService,
    private val analyticsService: AnalyticsService,
    private val interstitialAdService: InterstitialAdService,
    private val dispatcher: DispatcherProvider,
    private val dialogsManager: DialogsManager,
) : ViewModel() {
    /**
     * Must be assigned by the caller before any method runs; as a lateinit property, reading it
     * earlier throws.
     */
    lateinit var state: AddToWhatsAppBtnState
    /**
     * Bound to the main looper so the delayed add runs on the UI thread; created on first use.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The one pending add action; it stays non-null from creation until goNext runs or no add is
     * needed, and only then can a new one be built.
     */
    private var runnable: Runnable? = null

    fun addStickersPackToWhatsApp(context: Context, stickersPack: StickersPack) {
        if (!isWhatsAppInstalled()) {
            // Not installed: log and prompt only, the progress flag is never touched.
            analyticsService.logEvent(AnalyticsEvent.WHATS_APP_NOT_INSTALLED)
            context.showNotification(R.string.add_pack_fail_prompt_update_whatsapp)
        } else {
            // Progress shows at once, before the 500 ms delay. Only a failed add here turns it off.
            state.progressVisible.value = true
            // Cleared before the delayed check, which reads isCanceled when the runnable fires.
            whatsApp.resetCancel()
            // The Runnable captures context and stickersPack from the call that builds it, so taps
            // before it is cleared reuse that first capture.
            if (runnable == null) {
                runnable = Runnable {
                    // Skipped when the service reports a cancel or an add is already underway.
                    if (needToAddStickersPackToWhatsApp()) {
                        // Set before the ad so a re-posted run during the ad finds the guard and
                        // does nothing.
                        state.isStickersPackAddingInProgress = true
                        showInterstitial(object : InterstitialAdServiceImpl.InterstitialCallBack {
                            override fun goNext(adActionType: AdActionType) {
                                // The ad outcome decides whether the add continues; runnable is
                                // cleared either way so the next tap builds a fresh one.
                                if (adActionType.shouldRunNextStepAfterShowInterstitial()) {
                                    addStickersPackToWhatsApp(context, adActionType, stickersPack)
                                }
                                runnable = null
                            }
                        })
                    } else {
                        runnable = null
                    }
                }
            }
            // Repeated taps within the delay only re-post the same pending action
            handler.removeCallbacks(runnable!!)
            // Example: taps at 0 ms and 300 ms leave a single pending run at about 800 ms.
            handler.postDelayed(runnable!!, 500)
        }
    }

    /**
     * The dialog source is recorded first, then the pack type picks the path; a type other than
     * the two literals starts no add.
     */
    private fun addStickersPackToWhatsApp(
        mContext: Context,
        adActionType: AdActionType,
        stickersPack: StickersPack
    ) {
        prepareDialogActionSource(mContext, adActionType, stickersPack)
        if (stickersPack.type == "RECOMMENDED") {
            // Both branches share the failure and intent handlers; the two unnamed failure
            // arguments are ignored.
            whatsApp.addRemoteStickersPack(
                stickersPackJson = stickersPack.toStringJson(),
                onFailed = { httpCode, msg, storageLink, _, _, link ->
                    onFailed(httpCode, msg, storageLink, link)
                },
                onWhatsAppIntentInitialized = { intent ->
                    onWhatsAppIntentInitialized(intent)
                }
            )
            val extraData = HashMap<String, Any>()
            // Kept for logOnSuccess, which sends it with the success event.
            state.identifier = stickersPack.identifier
            extraData["identifier"] = stickersPack.identifier
            analyticsService.logEvent(AnalyticsEvent.TRY_ADD_RECOMMENDED_PACK, extraData)
        }
        if (stickersPack.type == "MY_PACK") {
            whatsApp.addLocalStickersPack(
                stickersPackJson = stickersPack.toStringJson(),
                onFailed = { httpCode, msg, storageLink, _, _, link ->
                    onFailed(httpCode, msg, storageLink, link)
                },
                onWhatsAppIntentInitialized = { intent ->
                    onWhatsAppIntentInitialized(intent)
                }
            )
            analyticsService.logEvent(AnalyticsEvent.TRY_ADD_MY_PACK)
        }
    }

    private fun prepareDialogActionSource(
        mContext: Context,
        adActionType: AdActionType,
        stickersPack: StickersPack
    ) {
        // Counts are read from preferences at add time and kept for openDialogs; any type other
        // than RECOMMENDED is tagged as own-pack detail.
        state.dialogActionSource = DialogActionSource.StickersPackDetailPage(
            StickersPackActionType.ADD_TO_WHATS_APP,
            adActionType,
            SharedPreference.countNrOfAddedStickersPacksToWhatsApp(mContext),
            SharedPreference.countNrOfCreatedStickers(mContext),
            if (stickersPack.type == "RECOMMENDED") AnalyticsEvent.RECOMMENDED_PACK_DETAIL
            else AnalyticsEvent.MY_STICKERS_PACK_DETAIL
        )
    }

    /**
     * Returns the button to idle so the next tap can run the add again.
     */
    private fun onFailed(httpCode: Int, msg: String, storageLink: String, link: String) {
        state.progressVisible.value = false
        state.isStickersPackAddingInProgress = false
        showNotification(httpCode)
        logErrorOnDownloadFile(httpCode, msg, storageLink, link)
    }

    private fun onWhatsAppIntentInitialized(intent: Intent) {
        // A launch failure is handled like a service failure: both flags cleared and the message
        // logged as FAILED_ADD_PACK.
        try {
            state.onActivityResultState.launch(intent)
        } catch (e: IllegalStateException) {
            state.progressVisible.value = false
            state.isStickersPackAddingInProgress = false
            logErrorOnAddToWhatsAppBroken(e.message.toString())
        }
    }

    private fun needToAddStickersPackToWhatsApp(): Boolean {
        return !whatsApp.isCanceled() && !state.isStickersPackAddingInProgress
    }

    private fun showNotification(httpCode: Int) {
        // Only the no-internet code shows a message, posted on the main dispatcher with the
        // context held in state.
        if (httpCode == HttpStatus.NO_INTERNET_CONNECTION.code) {
            CoroutineScope((dispatcher.main)).launch {
                state.mContext.showNotification(R.string.no_internet_message)
            }
        }
    }

    fun logOnSuccess(type: String) {
        // type must equal one of the pack type literals; any other value logs nothing.
        if (type == "RECOMMENDED") {
            val extraData = HashMap<String, Any>()
            extraData["identifier"] = state.identifier
            analyticsService.logEvent(AnalyticsEvent.SUCCESS_ADD_RECOMMENDED_PACK, extraData)
        } else if (type == "MY_PACK") {
            analyticsService.logEvent(AnalyticsEvent.SUCCESS_ADD_MY_PACK)
        }
    }

    fun processWhatsAppErrorResult(intent: Intent) {
        val validationError = intent.getStringExtra("validation_error")
        // A validation_error extra is logged as a failure with its text; without it the result
        // counts as a cancel.
        if (validationError != null) {
            val extraData = LinkedHashMap<String, Any>()
            extraData[AnalyticsEvent.FAILED_ADD_PACK.tag] = validationError
            analyticsService.logEvent(AnalyticsEvent.FAILED_ADD_PACK, extraData)
        } else {
            analyticsService.logEvent(AnalyticsEvent.CANCELED_ADD_PACK)
        }
    }

    private fun logErrorOnDownloadFile(
        httpCode: Int,
        error: String,
        storageLink: String,
        link: String
    ) {
        // No-internet failures already got a user message and are not logged as errors.
        if (httpCode != HttpStatus.NO_INTERNET_CONNECTION.code) {
            analyticsService.logEvent(AnalyticsEvent.FAILED_ADD_PACK)
            analyticsService.logStorageError(
                event = AnalyticsEvent.ERROR_ON_DOWNLOAD_STICKER,
                cause = "stickerDownloadOnAddingToWhatsApp",
                error = error,
                loadTryNr = null,
                storageLink = storageLink,
                link = link
            )
            LogUtil.d(LogType.WhatsApp, error)
        }
    }

    private fun logErrorOnAddToWhatsAppBroken(error: String) {
        val extraData = LinkedHashMap<String, Any>()
        extraData[AnalyticsEvent.FAILED_ADD_PACK.tag] = error
        analyticsService.logEvent(AnalyticsEvent.FAILED_ADD_PACK, extraData)
    }

    private fun isWhatsAppInstalled(): Boolean {
        return whatsApp.isWhatsAppInstalled()
    }

    private fun showInterstitial(callback: InterstitialAdServiceImpl.InterstitialCallBack) {
        // The current page from state's navigator is passed to the ad service along with the
        // callback.
        interstitialAdService.show(callback, screen = state.navigation.getCurrentPage())
    }

    fun loadInterstitialOnAddedSuccessfullyToWhatsApp() {
        // Preloads an ad after a successful add.
        interstitialAdService.load()
    }

    fun logAddingStickersPackToWhatsApp() {
        // Records the add in preferences using the context held in state.
        SharedPreference.logAddingStickersPackToWhatsApp(state.mContext)
    }

    fun openDialogs() {
        // Uses the source stored by the last prepareDialogActionSource, with viewModelScope so
        // work tied to it ends when this ViewModel is cleared.
        dialogsManager.open(state.dialogActionSource, viewModelScope)
    }
}
