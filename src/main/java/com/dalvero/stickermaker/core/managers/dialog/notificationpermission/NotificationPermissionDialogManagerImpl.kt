/*
 * Decides whether to show the notification-permission dialog from stored counters and the current
 * permission status. When shown, open raises the state flags, increments the stored display count
 * and logs it to analytics. Close hides the dialog, starts the system permission request and
 * passes the source on only when the result callback fires. Unlike the loading manager, a null
 * state makes open call `next` at once.
 */
package com.dalvero.stickermaker.core.managers.dialog.notificationpermission

import android.content.Context
import android.os.Build

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.AndroidVersionCheckUtil
import com.dalvero.stickermaker.core.utils.SharedPreference

import javax.inject.Inject

class NotificationPermissionDialogManagerImpl @Inject constructor(
    private val mContext: Context,
    private val analyticsService: AnalyticsService,
    private val permissionManager: NotificationPermissionManager
) : NotificationPermissionDialogManager {

    override var state: DialogState? = null

    override fun open(srcType: DialogActionSource, next: () -> Unit) {

        // Any of these conditions skips the dialog and continues the chain right away.
        if (isDisabledOnCurrentSourceType(srcType = srcType) || state == null || !shouldOpenDialog()) {
            next.invoke()
        } else {

            state?.let { state ->

                if (!state.needToShowDialog.value) {

                    state.srcType.value = srcType
                    state.needToShowDialog.value = true
                    state.wasAlreadyDisplayed.value = true
                    // The counter is incremented before logging, so the logged count includes this
                    // display.
                    SharedPreference.incrementNrOfDisplayedNotificationPermission(mContext = mContext)

                    logOpenDialog()

                }
            }

        }


    }

    override fun close(dialogActionType: DialogActionType, next: (DialogActionSource) -> Unit) {

        state?.let { s ->
            s.needToShowDialog.value = false
            // The chain resumes only from the permission result callback. The analytics event
            // below is logged before that result arrives.
            permissionManager.requestPermission(onPermissionResult = {
                next.invoke(s.srcType.value)
            })
            analyticsService.logEvent(dialogActionType.event)
        }

    }


    /**
     * Setup follows the same rule as opening.
     */
    override fun shouldInitDialog(): Boolean {
        return shouldOpenDialog()
    }

    private fun logOpenDialog() {
        analyticsService.logEvent(
            AnalyticsEvent.NOTIFICATIONS_POPUP,
            mapOf(
                Pair(
                    "count",
                    SharedPreference.countNrOfDisplayedNotificationPermission(mContext).toString()
                )
            )
        )
    }

    override fun shouldOpenDialog(): Boolean {
        val nrOfClosedNotificationPermissions =
            SharedPreference.countNrOfClosedNotificationPermission(mContext)
        val nrOfAddedStickersPacksToWhatsapp =
            SharedPreference.countNrOfAddedStickersPacksToWhatsApp(mContext)
        val nrOfAppLaunches = SharedPreference.countNrOfAppLaunches(mContext)
        // An unknown first-time status counts as not first time.
        val isFirstTime = permissionManager.isFirstTimeAskingPermission() ?: false


        // Requires API 33 or higher and no granted permission, plus either first-time asking or
        // all three thresholds. Example: 3 adds, 2 launches and 1 close gives true; 2 closes gives
        // false unless it is the first time.
        return AndroidVersionCheckUtil.isAllowedApiLevel(Build.VERSION_CODES.TIRAMISU) && !permissionManager.isPermissionGranted() && (isFirstTime || (nrOfAddedStickersPacksToWhatsapp >= EXPECTED_ADDS_TO_WHATSAPP && nrOfAppLaunches >= EXPECTED_APP_ENTERS && nrOfClosedNotificationPermissions < MAX_TIMES_CLOSED_NOTIFICATIONS))
    }

    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean {
        // Only these five sources can show this dialog.
        return srcType !is DialogActionSource.StickersPackDetailPage && srcType !is DialogActionSource.RecommendedPacksResponse && srcType !is DialogActionSource.Tutorial && srcType !is DialogActionSource.CloseImagePicker && srcType !is DialogActionSource.CancelEdit
    }


    /**
     * Thresholds used by shouldOpenDialog: the adds and launches limits are minimums (>=), and the
     * closes limit is an exclusive maximum (<).
     */
    companion object {
        private const val EXPECTED_APP_ENTERS = 2
        private const val MAX_TIMES_CLOSED_NOTIFICATIONS = 2
        private const val EXPECTED_ADDS_TO_WHATSAPP = 3
    }

}
