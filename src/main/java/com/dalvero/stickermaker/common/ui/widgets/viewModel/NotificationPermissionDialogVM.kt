/*
 * Drives the notification permission dialog. On creation it logs whether notifications are already
 * granted, and setState later stores the permission launcher and dialog state in the managers.
 * Closing goes through NotificationPermissionDialogManager, whose callback value is passed to
 * DialogsManager so the next dialog opens in this ViewModel's scope. setState must run before
 * showCloseButton, since that method does nothing while the manager's state is null.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.helpers.NotificationPermissionDialogListener
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.AndroidVersionCheckUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationPermissionDialogVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val dialogManager: DialogsManager,
    private val notificationPermissionDialogManager: NotificationPermissionDialogManager,
    private val notificationPermission: NotificationPermissionManager,
    private val dispatcher: DispatcherProvider,
) : ViewModel(){

    /**
     * Never assigned here, so reading it before the UI sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: NotificationPermissionDialogListener

    /**
     * Evaluated once at construction, so later changes inside the manager are not reflected here.
     */
    val shouldInitDialog = notificationPermissionDialogManager.shouldInitDialog()

    init {
        // Status events are sent only when AndroidVersionCheckUtil accepts the TIRAMISU level;
        // otherwise nothing is logged.
        if(AndroidVersionCheckUtil.isAllowedApiLevel(Build.VERSION_CODES.TIRAMISU)){
            if (notificationPermission.isPermissionGranted()){
                logEvent(AnalyticsEvent.NOTIFICATIONS_ENABLE)
            }else{
                logEvent(AnalyticsEvent.NOTIFICATIONS_DISABLE)
            }
        }
    }

    fun showCloseButton() {
        // With a null state no coroutine is launched, so the close button is never revealed.
        notificationPermissionDialogManager.state?.also { state ->
            viewModelScope.launch(dispatcher.io) {
                // Each call sets the flag after 3000 ms. The wait runs in viewModelScope, so
                // clearing the ViewModel cancels the pending update.
                delay(3000)
                state.needToShowCloseBtn.value = true
            }
        }
    }

    fun closeDialog(type: DialogActionType) {
        // The value the manager passes to this callback becomes the source for the next dialog
        // DialogsManager opens.
        notificationPermissionDialogManager.close(type){
            dialogManager.open(it, viewModelScope)
        }
    }

    fun openDialogs(type: DialogActionSource) {
        dialogManager.open(type, viewModelScope)
    }

    fun setState(
        contract: ManagedActivityResultLauncher<String, Boolean>,
        state: DialogState
    ) {
        notificationPermission.setContract(contract)
        notificationPermissionDialogManager.state = state
    }

    /**
     * Reads the manager's state on every access, unlike shouldInitDialog.
     */
    val state get() = notificationPermissionDialogManager.state

    fun logEvent(event: AnalyticsEvent) = analyticsService.logEvent(event)

    /**
     * Maps the launcher result to a popup event: true logs NOTIFICATIONS_POPUP_ALLOW, and false
     * logs NOTIFICATIONS_POPUP_REJECT.
     */
    fun logGrantPermission(isGranted: Boolean){
        logEvent(if (isGranted) AnalyticsEvent.NOTIFICATIONS_POPUP_ALLOW
        else AnalyticsEvent.NOTIFICATIONS_POPUP_REJECT)
    }

}
