/*
 * Renders the detail screen for one of the user's own sticker packs, switching between a view mode
 * and an edit mode. MyStickersPackDetail wraps everything in the feature theme and composes only
 * while the navigator reports this screen as current; the initializer supplies an object whose
 * state and listener are handed down. The Scaffold splits into TopBar, Content and BottomBar,
 * which all read one MyStickersPackDetailState, so flipping isEditMode changes the title, the
 * right icon and the bottom buttons together. Sticker taps and the back key both drive the shared
 * share-sticker state, opening and closing the two bottom sheets in a fixed order.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.common.ui.theme.gray220
import com.dalvero.stickermaker.common.ui.widgets.components.TopNavBarWithBackBtn
import com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn.AddToWhatsAppBtn
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdView
import com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDialogs
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.feature.mystickerspacks.R
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailInitializer
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailListener
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailState
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM
import kotlinx.coroutines.launch

/**
 * Expression-bodied entry point: the result is whatever the feature theme composes. The
 * initializer's lambda parameter `it` carries both the state and the listener used below, and the
 * share-dialog logging call.
 */
@Composable
fun MyStickersPackDetail(
    activity: Activity,
    navigation: AppNavigator,
    stickersPack: StickersPack,
    adActionType: String?,
    isFromSave: Boolean,
    viewModel: (MyStickersPackDetailVM) -> Unit,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
) =
    MyStickersPacksTheme {
        // When the navigator reports another screen, this composes nothing, so none of the
        // initializer, the view-model callback or the dialogs run.
        if (navigation.isMyStickersPackDetailScreen()) {
            MyStickersPackDetailInitializer(
                activity = activity,
                navigation = navigation,
                stickersPack = stickersPack,
                adActionKey = adActionType,
            ) {
                // On every layout pass, the root Box writes its measured height in pixels into the
                // share-sticker state.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .onGloballyPositioned { layoutCoordinates ->
                            it.state.shareStickerState.screenHeight.value =
                                layoutCoordinates.size.height
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Called during composition, so the caller receives the initializer's object
                    // again on each recomposition of this Box, not just once.
                    viewModel(it)
                    // The dialogs get the saved pack, not the edit copy, so shares reflect the
                    // last saved data. Their onShowDialog hook logs the share page as opened from
                    // "MY_PACK".
                    ShareStickerDialogs(
                        state = it.state.shareStickerState,
                        stickersPack = it.state.stickersPackOnSave.value,
                        content = {
                            MyStickersPackDetailUiSide(
                                state = it.state,
                                listener = it.listener,
                                createNewSticker = createNewSticker,
                                isFromSave = isFromSave,
                                onShowDialog = {
                                    it.logOpenShareStickerPage("MY_PACK")
                                },
                            )
                        },
                    )
                }
            }
        }
    }

/**
 * Stateless UI taking its state and listener as parameters, which lets the preview below drive it
 * with fake values.
 */
@Composable
fun MyStickersPackDetailUiSide(
    state: MyStickersPackDetailState,
    listener: MyStickersPackDetailListener,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
    isFromSave: Boolean,
    onShowDialog: () -> Unit = {},
) {
    Scaffold(
        topBar = { TopBar(state, listener) },
        content = { paddingValues ->
            Content(paddingValues, state, listener, onShowDialog, createNewSticker)
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once when the content enters composition. A later
                // change of isFromSave does not run it again.
                listener.openDialogs(isFromSave)
            }
        },
        bottomBar = {
            BottomBar(
                state, listener
            )
        },
    )
}

@Composable
fun TopBar(
    state: MyStickersPackDetailState,
    listener: MyStickersPackDetailListener,
) {
    // In edit mode the title is the fixed edit string and the edit icon is hidden. Otherwise the
    // title is the saved pack's title. The icon is guarded both by showRightBtn and by the check
    // inside rightButton.
    TopNavBarWithBackBtn(
        text = if (state.isEditMode.value) stringResource(com.dalvero.stickermaker.common.ui.R.string.stickers_packs_detail_edit)
        else state.stickersPackOnSave.value.title, onClickLeftBtn = listener.back,
        rightButton = {
            if (!state.isEditMode.value)
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit_sticker_pack),
                    contentDescription = "",
                    modifier = it.clickable {
                        // Tapping the icon asks the listener to enter edit mode; the bar then
                        // redraws from isEditMode.
                        listener.openEditStickersPack()
                    },
                    tint = gray220
                )
        },
        showRightBtn = !state.isEditMode.value
    )
}

@Composable
fun Content(
    padding: PaddingValues,
    state: MyStickersPackDetailState,
    listener: MyStickersPackDetailListener,
    onShowDialog: () -> Unit = {},
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
) {
    // Tied to this composable, so sheet animations launched here are cancelled if Content leaves
    // composition.
    val scope = rememberCoroutineScope()

    // The list receives both the edit copy and the saved pack, plus isChangedPackData for
    // pack-name changes.
    MyStickersPackDetailList(
        activity = state.activity,
        padding = padding,
        onTextFieldFocusChange = {
            if (it) {
                // Only gaining focus is logged; losing focus (false) is ignored.
                listener.logEvent(AnalyticsEvent.EDIT_MY_PACK_NAME)
            }
        },
        stickersPackOnEdit =
        state.stickersPackOnEdit,
        stickersPackOnSave = state.stickersPackOnSave,
        isEditMode = state.isEditMode.value,
        deleteSticker = {
            listener.openPreventDialog(PreventDialogType.DELETE_STICKER.apply {
                // The sticker id is stored on the shared DELETE_STICKER entry before the dialog
                // opens, so the yes-handler can find which sticker. Each open overwrites the
                // previous id.
                this.id = it
            })
        },
        editSticker = { id, sticker ->
            listener.openStickerEditor(id, sticker)
        },
        clickSticker = {
            scope.launch {
                // The sticker is set before the sheet opens, so the sheet never shows a stale
                // sticker.
                state.shareStickerState.stickerState.value = it
                state.shareStickerState.isVisibleModalBottomSheet.value = true
                // show() suspends until the sheet animation finishes. If the coroutine is
                // cancelled mid-animation, the lines below never run.
                state.shareStickerState.modalBottomSheetState.show()
                // Swiping is switched off only after the sheet is shown. The back handler switches
                // it on again when the sheet closes.
                state.shareStickerState.stickerSwipeState.value = false
                // The logging hook runs last, only once the sheet has actually opened.
                onShowDialog()
            }
        },
        changePackNameText = state.isChangedPackData,
        createNewSticker = createNewSticker,
    )
    // Confirmation dialogs read the edit copy's stickers, so they act on the pack as currently
    // edited.
    PreventDialogs(
        stickers = state.stickersPackOnEdit.value.stickers,
        activePreventDialog = state.activePreventDialog,
        onClickYes = listener.executePreventDialogOnYesClick,
        onClickNo = listener.executePreventDialogOnNoClick,
    )
    // Back closes an open sticker sheet first, otherwise leaves the screen
    BackHandler {
        // The share sheet sits above the sticker sheet and closes first. With both open: the first
        // back hides the share sheet, the second hides the sticker sheet, and the third calls
        // listener.back.
        if (state.shareStickerState.isVisibleModalBottomSheet.value) {
            scope.launch {
                if (state.shareStickerState.isVisibleModalShareSheet.value) {
                    state.shareStickerState.isVisibleModalShareSheet.value = false
                    state.shareStickerState.modalSheetShareState.hide()
                } else {
                    state.shareStickerState.isVisibleModalBottomSheet.value = false
                    state.shareStickerState.modalBottomSheetState.hide()
                    // Restores swiping that clickSticker disabled when it opened the sticker
                    // sheet.
                    state.shareStickerState.stickerSwipeState.value = true
                }
            }
        } else {
            listener.back()
        }
    }
}

/**
 * Two-argument overload that picks a banner slot by mode. The inner calls, with three named
 * arguments, resolve to the imported AdView. A null activity renders no banner.
 */
@Composable
fun AdView(isEditMode: Boolean, activity: Activity?) {
    activity?.let {
        if (isEditMode) {
            // Edit mode uses its own banner view id and slot key, separate from view mode.
            AdView(
                index = com.dalvero.stickermaker.core.R.id.my_stickers_pack_edit_banner,
                activity = it,
                key = AdKey.MY_STICKERS_PACK_EDIT_BANNER_SLOTS
            )
        } else {
            AdView(
                index = com.dalvero.stickermaker.core.R.id.my_stickers_pack_banner,
                activity = it,
                key = AdKey.MY_STICKERS_PACK_BANNER_SLOTS
            )
        }
    }
}

@Composable
fun BottomBar(
    state: MyStickersPackDetailState,
    listener: MyStickersPackDetailListener,
) {

    // In view mode the bar offers adding the saved pack to WhatsApp, tracked by isAddedToWhatsApp.
    // In edit mode it offers delete and save instead.
    if (!state.isEditMode.value) {
        AddToWhatsAppBtn(
            state.navigation,
            state.stickersPackOnSave.value,
            state.isAddedToWhatsApp,
        )
    } else {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalTheme.dimen.myStickersPackDetailButtonsSpacer,
                    vertical = LocalTheme.dimen.myStickersPackDetailButtonsPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DeleteStickersPackBtn {
                // Pack deletion also goes through a confirmation dialog. Unlike sticker deletion,
                // no id is set here.
                listener.openPreventDialog(PreventDialogType.DELETE_STICKERS_PACK)
            }
            // The gap between the buttons reuses the same dimension as the row's horizontal
            // padding.
            Spacer(modifier = Modifier.size(LocalTheme.dimen.myStickersPackDetailButtonsSpacer))
            SaveStickersPackBtn {
                // Saving is immediate, with no confirmation dialog.
                listener.saveStickersPack()
            }
        }
    }
}

/**
 * Preview in edit mode with no-op callbacks. A constructed Activity and navigator stand in for
 * real ones.
 */
@Preview
@Composable
private fun MyStickersPackDetailPreview() {
    val stickersPack = remember {
        // Index 0 requires the fake list to be non-empty. The one remembered state is passed as
        // both the saved pack and the edit copy, so a change to one shows in the other.
        mutableStateOf(FakeDataProvider.fakeStickersPacksList[0])
    }

    MyStickersPackDetailUiSide(
        MyStickersPackDetailState(
            activity = Activity(),
            navigation = AppNavigator(),
            stickersPackOnSave = stickersPack,
            stickersPackOnEdit = stickersPack,
            isEditMode = remember {
                mutableStateOf(true)
            },
            activePreventDialog = remember {
                mutableStateOf(PreventDialogType.NONE)
            },
            isChangedPackData = remember {
                mutableStateOf(true)
            },
            shareStickerState = ShareStickerState(
                isVisibleModalShareSheet = remember { mutableStateOf(false) },
                modalSheetShareState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden
                ),
                isVisibleModalBottomSheet = remember {
                    // Both sheets start hidden and flagged invisible, so the preview opens with no
                    // sheet showing.
                    mutableStateOf(
                        false
                    )
                },
                modalBottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                )
            ),
            isAddedToWhatsApp = remember {
                mutableStateOf(true)
            }
        ),
        MyStickersPackDetailListener(
            back = { },
            saveStickersPack = { },
            openEditStickersPack = { },
            openStickerEditor = { id, path ->

            },
            openDialogs = { },
            openPreventDialog = { },
            executePreventDialogOnNoClick = { },
            executePreventDialogOnYesClick = { },
            logEvent = { }
        ),
        { _, _, _, _ ->

        },
        isFromSave = false
    )
}
