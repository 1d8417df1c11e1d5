/*
 * Handles the work that follows the activity's first composition. Each call starts the config load
 * and passes it a callback that loads an interstitial ad. The launch logging, the launch
 * performance metric and the launch analytics run only on the first call per view model. The
 * injected fields must be set before onSetupComposeFinished is called.
 */
package com.dalvero.stickermaker.stickers.activities

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.performance.PerformanceService
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase
import javax.inject.Inject

class MainActivityVM @Inject constructor() : ViewModel() {
    @Inject
    lateinit var performanceService: PerformanceService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var interstitialAdService: InterstitialAdService

    @Inject
    lateinit var loadAppConfigsUseCase: LoadAppConfigsUseCase

    /**
     * The flag lives as long as the view model, which outlasts configuration-change recreation, so
     * it stays true for the new activity.
     */
    private var isSetupFinished = false

    fun onSetupComposeFinished(activity: Activity) {
        // The ad load is handed to the config use case as a callback, so when it runs depends on
        // that use case.
        loadAppConfigsUseCase.invoke(activity) {
            interstitialAdService.load(activity)
        }
        // A recreated activity loads again with itself, but the launch is counted once.
        if (isSetupFinished) return
        isSetupFinished = true
        SharedPreference.logLaunch(activity)
        // The launch metric ends at the first finished composition.
        performanceService.stopMetric(PerformanceKey.APP_LAUNCH)
        analyticsService.logEventsOnAppLaunch()
    }
}
