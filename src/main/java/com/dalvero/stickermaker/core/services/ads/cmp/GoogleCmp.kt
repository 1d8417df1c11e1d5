/*
 * Wraps the ads SDK's Google consent flow (CMP) for the app. init creates the SDK object once, and
 * loadGoogleCmp then asks it to load consent with options built from the call. Every status change
 * and the final result are written to the caller's MutableState and logged as analytics events.
 * Performance metrics run only for automatic requests. Once a load completes, later loadGoogleCmp
 * calls skip the SDK and complete at once. An error clears that flag so the next call tries again.
 */
package com.dalvero.stickermaker.core.services.ads.cmp

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.performance.PerformanceService
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the SDK instance, the loaded flag and the metric status are shared by all
 * callers.
 */
@Singleton
class GoogleCmp @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val performanceService: PerformanceService
) {

    /**
     * Created on the first init call and reused after that.
     */
    private var googleCmpSdk: com.norbeza.group.android.sdk.ads.networks.google.cmp.GoogleCmp? = null
    private var isEnabledCMP: Boolean? = null
    /**
     * Set true in the completion callback and false in the error callback. While it is true,
     * loadGoogleCmp only invokes its listener.
     */
    private var successfullyLoaded = false
    /**
     * Holds the latest status from onStatusChange, so metrics start and stop only when that status
     * is AUTO_REQUEST.
     */
    private var performanceRequestStatus = GoogleCmpStatus.NONE

    /**
     * The enable flag is stored on every call, but the SDK is built only once, with verbose
     * logging in dev mode. callBack runs right away on the calling thread.
     */
    fun init(activity: Activity, isEnabledCmp: Boolean, callBack: () -> Unit) {
        isEnabledCMP = isEnabledCmp
        if (googleCmpSdk == null) {
            googleCmpSdk = OOKAdsSdk.initGoogleCmp(activity)
            googleCmpSdk!!.setVerboseLogging(BuildConfigUtil.isDevMode())
        }
        callBack()
    }

    fun loadGoogleCmp(
        activity: Activity,
        isEnabledCmp: Boolean,
        state: MutableState<GoogleCmpStatus>,
        isManualRequest: Boolean = false,
        onCompleteListener: () -> Unit,
    ) {
        if (successfullyLoaded) {
            onCompleteListener.invoke()
        } else {
            init(activity, isEnabledCmp) {
                // GDPR is treated as required for manual requests or from the second app launch
                // on. For example, an automatic request on the first launch (count 1) passes
                // false.
                googleCmpSdk!!.loadCmp(
                    CmpOptions(
                        isManualRequest = isManualRequest,
                        isGdprRequired = isManualRequest || SharedPreference.countNrOfAppLaunches(activity) >= 2,
                        enableForDebugging = isEnabledCMP!!,
                    ),
                    onStatusChange = {
                        performanceRequestStatus = it
                        state.value = it
                        startPerformanceMetrics()
                        logEvent(it)
                    },
                    onCompleteListener = {
                        state.value = it
                        endPerformanceMetrics(it)
                        logEvent(it)
                        onCompleteListener.invoke()
                        successfullyLoaded = true
                    },
                    onErrorMsgListener = { status, errMsg ->
                        state.value = status
                        successfullyLoaded = false
                        if (status.event.isNotBlank()) {
                            // The event name and the error message are joined by an underscore
                            // into one event name.
                            analyticsService.logEvent("${status.event}_$errMsg")
                        }
                    },
                )
            }
        }
    }

    fun isGoogleCMPRequired(activity: Activity): Boolean {
        return GoogleCmpUtil.isCmpRequired(activity)
    }

    private fun logEvent(status: GoogleCmpStatus) {
        if (status.event.isNotBlank()) {
            analyticsService.logEvent(status.event)
        }
    }

    /**
     * Both timers start because the outcome is not yet known. Only the one that matches the final
     * status is stopped.
     */
    private fun startPerformanceMetrics() {
        if (performanceRequestStatus == GoogleCmpStatus.AUTO_REQUEST) {
            performanceService.startMetric(PerformanceKey.CMP_RESPONSE_NOT_REQUIRED)
            performanceService.startMetric(PerformanceKey.CMP_RESPONSE_SHOW)
        }
    }

    /**
     * Any status other than NOT_REQUIRED or SHOW stops no timer. The reset to NONE keeps a later
     * completion from stopping a timer again.
     */
    private fun endPerformanceMetrics(status: GoogleCmpStatus) {
        if (performanceRequestStatus == GoogleCmpStatus.AUTO_REQUEST) {
            if (status == GoogleCmpStatus.NOT_REQUIRED) {
                performanceService.stopMetric(PerformanceKey.CMP_RESPONSE_NOT_REQUIRED)
            } else if (status == GoogleCmpStatus.SHOW) {
                performanceService.stopMetric(PerformanceKey.CMP_RESPONSE_SHOW)
            }
            performanceRequestStatus = GoogleCmpStatus.NONE
        }
    }
}
