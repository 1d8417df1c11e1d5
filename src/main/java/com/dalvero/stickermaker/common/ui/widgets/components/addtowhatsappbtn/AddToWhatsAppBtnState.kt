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

/**
 * Rebuilt on every recomposition of the AddToWhatsAppBtnState composable, so the var fields start
 * again from these defaults each time; only progressVisible and the launcher are carried over, as
 * remembered values.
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
