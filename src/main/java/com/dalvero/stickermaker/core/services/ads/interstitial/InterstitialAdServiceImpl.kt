/*
 * Runs interstitial ads through an external ads SDK. load(activity) creates or reuses an ad when
 * the load helper allows it, applies config settings and attaches a listener that logs analytics.
 * show stores the caller's callback, then either asks the SDK to show the ad or reports
 * IS_NOT_TIME_TO_SHOW at once. The listener and the SDK show result both go through that stored
 * callback, so only the caller of the latest show hears them. Dismissing an ad restarts the show
 * helper's wait and closes the loading dialog. show can display nothing until a load has created
 * the ad.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial

import android.app.Activity

import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.ook.interstitial.OOKInterstitialAd
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives every caller the same ad, callback and activity.
 */
@Singleton
class InterstitialAdServiceImpl @Inject constructor(
    private val config: ConfigService,
    private val analyticsService: AnalyticsService,
    private val loadInterstitialHelper: LoadInterstitialHelper,
    private val showInterstitialHelper: ShowInterstitialHelper,
    private val loadingDialogManager: LoadingDialogManager,
) :
    InterstitialAdService {
    companion object {
        /**
         * Divisor that turns the helper's milliseconds into whole seconds for the log message.
         */
        private const val MILLI = 1000

        private const val LOG_IS_NOT_TIME_TO_SHOW = "Is not time to show"
    }

    /**
     * Stays null until a load passes the helper's checks and finds slots, and show and
     * isTimeToShow treat null as nothing to show.
     */
    private var interstitialAd: OOKInterstitialAd? = null
    /**
     * Replaced on each show, so the listener's shown, dismissed and failed events reach whichever
     * callback was stored last.
     */
    private var executeNextProcess: InterstitialCallBack? = null
    /**
     * Kept so that the no-argument load can reload against the last activity.
     */
    private var activity: Activity? = null

    override fun load(activity: Activity) {
        // Captured before the field is overwritten so the reuse check below can compare the old
        // and new activity.
        val previousActivity = this.activity
        this.activity = activity
        // When the helper refuses, the activity is still recorded but no ad is created or loaded.
        if (loadInterstitialHelper.needToLoadInterstitial()) {
            val adSlots = loadInterstitialHelper.getInterstitialAdSlots()
            // Null slots, such as a missing config value, skip loading. An empty list still
            // reaches the SDK.
            adSlots?.let {
                // Reuses the existing ad while the activity stays the same. A new activity gets a
                // new ad bound to it.
                interstitialAd = interstitialAd?.takeIf { previousActivity === activity } ?: OOKAdsSdk.initOOKInterstitialAd(
                    activity,
                    adSlots
                )
                // Settings are applied again on every load, so config changes take effect at the
                // next load call.
                interstitialAd?.apply {
                    setVerboseLogging(BuildConfigUtil.isDevMode())
                    setAdTestingMode(config.isEnabledAdTestingMode())
                    enableGdprDialog(config.allow(ConfigKey.IS_ENABLED_GDPR))
                    enableAdDebugger(config.isEnabledAdDebugger())

                    load(listener = object : InterstitialAdListener {
                        override fun onRequest() {
                            analyticsService.logEvent("INTERSTITIAL_SLOTS", AnalyticsEvent.REQUEST)
                        }

                        override fun onAdFailedToShow() {
                        }

                        override fun onMobileAdsInitialized() {
                        }

                        override fun onImpression() {
                        }

                        override fun onAdFailedToLoad(errorCode: String, message: String) {
                            analyticsService.logEvent("INTERSTITIAL_SLOTS", AnalyticsEvent.FAILED)
                        }

                        override fun onAdLoaded() {
                            analyticsService.logEvent("INTERSTITIAL_SLOTS", AnalyticsEvent.SUCCESS)
                        }

                        override fun onAdShown() {
                            executeNextProcess?.goNext(AdActionType.SHOWN)
                            analyticsService.logEvent("INTERSTITIAL_SLOTS", AnalyticsEvent.SHOW)
                        }

                        // The wait restarts before goNext runs, so a show called from inside
                        // goNext finds it is not yet time.
                        override fun onAdDismissed() {
                            showInterstitialHelper.updateTimeToShow()
                            executeNextProcess?.goNext(AdActionType.DISMISS)
                            loadingDialogManager.close(DialogActionType.CLOSE_BTN_CLICK)
                        }

                        override fun onAdClicked() {
                            analyticsService.logEvent("INTERSTITIAL_SLOTS", AnalyticsEvent.CLICK)
                        }

                        override fun onLeftApplication() {
                        }

                        override fun onReturnedToApplication() {
                        }

                        // Only this failure is passed to the callback; onAdFailedToShow does
                        // nothing.
                        override fun onAdFailedToShowFullScreenContent(
                            errorCode: String,
                            message: String,
                        ) {
                            executeNextProcess?.goNext(AdActionType.FAILED_TO_SHOW)
                        }
                    })
                }
            }
        }
    }

    /**
     * Does nothing until load(activity) has run at least once.
     */
    override fun load() {
        activity?.let { load(it) }
    }

    /**
     * True only when an ad object exists and the helper's wait has passed.
     */
    override fun isTimeToShow(): Boolean {
        return interstitialAd != null && showInterstitialHelper.isTimeToShow()
    }

    override fun show(executeNextProcess: InterstitialCallBack, screen: String?) {
        // Stored before either branch so that both the SDK result and the listener events reach
        // this caller.
        this.executeNextProcess = executeNextProcess

        val timeToShow = showInterstitialHelper.isTimeToShow()
        if (interstitialAd != null && timeToShow) {
            // The SDK passes its show status here: SUCCESS becomes INIT_SHOW, and any other status
            // is reported as IS_NOT_TIME_TO_SHOW.
            interstitialAd?.show {
                val actionType =
                    if (it == AdStatus.SUCCESS)
                        AdActionType.INIT_SHOW
                    else
                        AdActionType.IS_NOT_TIME_TO_SHOW

                this.executeNextProcess?.goNext(actionType)
            }
            // The display event is logged whenever show is requested, whatever status the SDK
            // reports.
            logOnShow(screen)
        } else {
            // A missing ad whose wait has already passed is skipped without a log; only a pending
            // wait is logged.
            if (!timeToShow) {
                // Example: with 12345 ms remaining, integer division by 1000 gives 12, logged as
                // "Is not time to show: 12 Sec".
                val remainedTime = showInterstitialHelper.getRemainedTimeToWait().div(MILLI)
                val message = "$LOG_IS_NOT_TIME_TO_SHOW: $remainedTime Sec"
                LogUtil.d(type = LogType.Ads, message)
            }
            // Both skip cases report IS_NOT_TIME_TO_SHOW so the caller can carry on at once.
            this.executeNextProcess?.goNext(AdActionType.IS_NOT_TIME_TO_SHOW)
        }
    }

    /**
     * Sends the screen as the page parameter, and a null screen sends an empty map.
     */
    private fun logOnShow(screen: String?) {
        analyticsService.logEvent(
            AnalyticsEvent.DISPLAY_INTERSTITIAL,
            mutableMapOf<String, String>().apply {
                screen?.let {
                    this["page"] = it
                }
            }
        )
    }

    /**
     * True until the first ad is created, because nothing sets the ad back to null.
     */
    override fun needToLoadFirstTime(): Boolean {
        return interstitialAd == null
    }

    /**
     * Implemented by callers of show to learn the outcome and continue their flow.
     */
    interface InterstitialCallBack {
        fun goNext(adActionType: AdActionType)
    }
}
