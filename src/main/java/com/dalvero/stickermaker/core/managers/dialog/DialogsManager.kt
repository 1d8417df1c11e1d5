/*
 * Runs the notification-permission, rating and loading dialog managers one after another for a
 * given source. Each manager gets the next one as its `next` callback, so a later manager runs
 * only when the earlier one calls `next`. The chain starts in the caller's scope after a 100 ms
 * delay. It is not started for a recommended-packs response while the tutorial is still due.
 */
package com.dalvero.stickermaker.core.managers.dialog

import android.content.Context

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.utils.SharedPreference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogsManager @Inject constructor(
    private val mContext: Context,
    private val permissionManager: NotificationPermissionDialogManager,
    private val ratePopUpManager: RatingDialogManager,
    private val loadingDialogManager: LoadingDialogManager
) {

    /**
     * Written on every call to open and read only right after that, so it carries nothing between
     * calls.
     */
    private var showDialogs = false
    fun open(srcType: DialogActionSource, scope: CoroutineScope) {

        // Example: RecommendedPacksResponse with the tutorial pending gives false and nothing
        // starts; any other source gives true.
        showDialogs =
            !(srcType is DialogActionSource.RecommendedPacksResponse && SharedPreference.needToShowTutorial(
                mContext
            ))

        if (showDialogs) {
            scope.launch {
                // If the scope is cancelled during this wait, no manager is opened.
                delay(100)
                permissionManager.open(srcType = srcType, next = {
                    ratePopUpManager.open(srcType = srcType, next = {
                        loadingDialogManager.open(srcType = srcType, next = {})
                    })
                })
            }
        }

    }
}
