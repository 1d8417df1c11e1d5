/*
 * Gathers the pack-detail screen's state in one data class, mostly as Compose MutableState
 * holders, so composables reading their values recompose when those values change.
 * stickersPackOnSave and stickersPackOnEdit are independent holders, so keeping them in step is up
 * to callers.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType

/**
 * Reassigning a var holder, rather than setting its value, leaves existing readers observing the
 * old object; adActionType is a plain field, so changing it triggers no recomposition.
 */
data class MyStickersPackDetailState(
    val activity: Activity,
    val navigation: AppNavigator,
    val stickersPackOnSave: MutableState<StickersPack>,
    val stickersPackOnEdit: MutableState<StickersPack>,
    var isEditMode: MutableState<Boolean> = mutableStateOf(false),
    var activePreventDialog: MutableState<PreventDialogType> = mutableStateOf(PreventDialogType.NONE),
    var isChangedPackData: MutableState<Boolean> = mutableStateOf(false),
    var shareStickerState: ShareStickerState,
    var isAddedToWhatsApp: MutableState<Boolean>,
    var adActionType: AdActionType = AdActionType.NONE
)
