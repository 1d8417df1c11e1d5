/*
 * Backs the side menu: an option key string selects navigation, a rating dialog, an email redirect
 * or a consent form reload, and some options log analytics. The data-management path opens a
 * loading dialog first and closes it from the consent callback, so those two manager calls stay
 * paired.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.utils.SharedPreference

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LeftMenuVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val configService: ConfigService,
    private val ratePopUpManager: RatingDialogManager,
    private val loadingManager: LoadingDialogManager,
    private val googleCmp: GoogleCmp
) : ViewModel(){

    fun onOptionClicked(type: String, navigator: AppNavigator, activity : Activity) {
        // Keys are matched exactly and case-sensitively, and any other key does nothing because
        // the when has no else branch.
        when (type) {
            "LANGUAGE" -> {
                navigator.goToLanguagesPage()
            }

            "RATE" -> {
                logEvent(AnalyticsEvent.RATE_APP_FROM_MENU)
                // The event is logged before the dialog opens, and the empty trailing lambda
                // ignores whatever the manager hands back.
                ratePopUpManager.open(DialogActionSource.Menu){}
            }

            "FEEDBACK" -> {
                // The user's metric ID from SharedPreference goes to the email redirect together
                // with the activity.
                navigator.redirectToEmail(SharedPreference.getUserAppMetricId(activity), activity)
            }

            "DATA_MANAGEMENT" -> {
                loadingManager.open(DialogActionSource.OpenCmpFromSettings){}
                // The enable flag and consent state are read from config on each click, not
                // cached.
                googleCmp.loadGoogleCmp(
                    activity = activity,
                    isEnabledCmp = configService.allow(ConfigKey.IS_ENABLED_CMP),
                    state = configService.googleCmpState,
                    isManualRequest = true
                ){
                    // The loading dialog is closed only here, so it stays open until loadGoogleCmp
                    // invokes this callback.
                    loadingManager.close(DialogActionType.CLOSE_BTN_CLICK){}
                }
            }
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        analyticsService.logEvent(event)
    }

    /**
     * Short-circuits, so the activity-based consent check runs only when the config flag allows
     * it.
     */
    fun isGoogleCmpRequired(activity: Activity) =
        configService.allow(ConfigKey.IS_ENABLED_CMP) && googleCmp.isGoogleCMPRequired(activity)
}
