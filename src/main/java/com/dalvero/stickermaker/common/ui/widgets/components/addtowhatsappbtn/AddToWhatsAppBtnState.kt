/*
 * Holds what the add-to-WhatsApp view model needs to act from a button, and builds that bundle
 * during composition. The composable remembers a progress flag and an activity-result launcher. On
 * every recomposition it wraps them in a new AddToWhatsAppBtnState, stores that on the view model,
 * then passes the view model to content. The launcher's callback handles the result of the
 * activity launched through it.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM

/**
 * Defaults are an empty identifier, no add in progress, and a detail-page dialog source for
 * viewing the pack with no ad action and the add-to-WhatsApp event; those three are var so the
 * view model can change them.
 */
data class AddToWhatsAppBtnState(
    val mContext: Context,
    val navigation: AppNavigator,
    var identifier: String = "",
    val progressVisible: MutableState<Boolean>,
    var isStickersPackAddingInProgress: Boolean = false,
    var dialogActionSource: DialogActionSource = DialogActionSource.StickersPackDetailPage(
        StickersPackActionType.VIEW_STICKERS_PACK,
        AdActionType.NONE,
        0, 0,
        AnalyticsEvent.ADD_TO_WHATS_APP
    ),
    val onActivityResultState: ManagedActivityResultLauncher<Intent, ActivityResult>,
)

@Composable
fun AddToWhatsAppBtnState(
    navigation: AppNavigator,
    vm: AddToWhatsAppVM = hiltViewModel(),
    isAddedToWhatsApp: MutableState<Boolean>,
    type: String,
    content: @Composable (AddToWhatsAppVM) -> Unit
) {

    /**
     * remember keeps one flag across recompositions, so every rebuilt state object shares the
     * value the launcher clears.
     */
    val progressVisible = remember {
        mutableStateOf(false)
    }

    val onActivityResultState =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Success clears the spinner, marks the pack added, then logs, loads an
                // interstitial, opens dialogs and logs success for this pack type, in that order.
                Activity.RESULT_OK -> {
                    progressVisible.value = false
                    isAddedToWhatsApp.value = true
                    vm.state.isStickersPackAddingInProgress = false
                    vm.logAddingStickersPackToWhatsApp()
                    vm.loadInterstitialOnAddedSuccessfullyToWhatsApp()
                    vm.openDialogs()
                    vm.logOnSuccess(type)
                }
                // Result codes other than OK and CANCELED leave every flag unchanged.
                Activity.RESULT_CANCELED -> {
                    progressVisible.value = false
                    vm.state.isStickersPackAddingInProgress = false
                    // Error details are processed only when the cancelled result carries an
                    // Intent.
                    result.data?.let {
                        vm.processWhatsAppErrorResult(it)
                    }
                }
            }
        }

    val context = LocalContext.current

    /**
     * A new object replaces the state on each recomposition, so its var fields, such as
     * isStickersPackAddingInProgress, return to their defaults.
     */
    vm.state =
        AddToWhatsAppBtnState(
            mContext = context,
            navigation = navigation,
            progressVisible = progressVisible,
            onActivityResultState = onActivityResultState
        )

    content(vm)
}
