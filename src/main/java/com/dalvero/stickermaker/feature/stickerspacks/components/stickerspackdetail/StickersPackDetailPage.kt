/*
 * Shows the detail screen for a sticker pack passed through navigation, and lets the user open a
 * cached sticker image in the editor and save the result into their own pack.
 * StickersPackInitializer builds two bottom-sheet states, stores them on the view model as
 * shareStickerState, refreshes the offline flag, and then runs the page with the view model as
 * receiver. The page wraps Content in ShareStickerDialogs, and both read and write that one shared
 * state. Content draws the sticker list, or a no-internet panel when offline. Tapping a sticker
 * stores its index in the shared state and opens the bottom sheet.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import coil.Coil
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.common.ui.widgets.components.TopNavBarWithBackBtn
import com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn.AddToWhatsAppBtn
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.NoInternetConnection
import com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDialogs
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.intents.getStickerEditorActivityContract
import com.dalvero.stickermaker.feature.stickerspacks.theme.StickersPacksTheme
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM
import kotlinx.coroutines.launch

@Composable
fun StickersPackDetailPage(
    navigation: AppNavigator,
    vm: StickersPacksVM = hiltViewModel()
){
    // A null pack leaves the title empty and skips ShareStickerDialogs entirely, so only the empty
    // Box is drawn.
    val stickersPack = navigation.getParcelable<StickersPack>(ParcelableKey.STICKERS_PACK_KEY)
    val title = stickersPack?.title ?: ""
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Coil's disk cache is used below to find an already-downloaded sticker image; if diskCache is
    // null, the edit action does nothing.
    val imageLoader = Coil.imageLoader(LocalContext.current)
    val diskCache = imageLoader.diskCache

    StickersPacksTheme {
        StickersPackInitializer {
            Box(modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    // Runs on every layout pass and stores the box height in pixels; this is the
                    // StickersPacksVM receiver supplied by StickersPackInitializer.
                    it.size.let { size ->
                        this.shareStickerState.screenHeight.value = size.height
                    }
                }) {

                // When the editor returns a result, saveSticker stores it and hands back the
                // user's pack, which is stored under MY_STICKERS_PACK_KEY before navigating so the
                // next page can read it.
                val stickerEditorActivityContract =
                    getStickerEditorActivityContract { stickerResult ->
                        vm.saveSticker(context, stickerResult) { myStickersPack ->
                            navigation.setParcelable(ParcelableKey.MY_STICKERS_PACK_KEY, myStickersPack)
                            navigation.goToMyStickerPackDetail()
                        }
                    }

                if (stickersPack != null) {
                    ShareStickerDialogs(
                        stickersPack = stickersPack,
                        state = this@StickersPackInitializer.shareStickerState,
                        content = {
                            Content(
                                stickersPack = stickersPack,
                                stickerState = this@StickersPackInitializer.shareStickerState.stickerState,
                                title = title,
                                navigation = navigation
                            )
                        },
                        onEditButtonClicked = { stickerFileUri, lastInteractedIndexItem ->
                            coroutineScope.launch {
                                // The flags are cleared first and then each hide() suspends until
                                // its sheet has animated away, so stickerSwipeState turns true
                                // only after both sheets are gone; the lines after this launch run
                                // immediately, without waiting for it.
                                this@StickersPackInitializer.shareStickerState.isVisibleModalShareSheet.value =
                                    false
                                this@StickersPackInitializer.shareStickerState.isVisibleModalBottomSheet.value =
                                    false
                                this@StickersPackInitializer.shareStickerState.modalBottomSheetState.hide()
                                this@StickersPackInitializer.shareStickerState.modalSheetShareState.hide()
                                this@StickersPackInitializer.shareStickerState.stickerSwipeState.value =
                                    true

                            }

                            val sticker = stickersPack.getSticker(this@StickersPackInitializer.shareStickerState.stickerState.value)

                            val stickerUrl = if (sticker.type == "MY_PACK") {
                                // For stickers of type MY_PACK, link is already the full cache
                                // key.
                                sticker.link
                            } else {
                                // For other stickers, the key is the source returned for
                                // lastInteractedIndexItem with link appended, and it must match
                                // the key the image was cached under. On a cache miss get returns
                                // null and the editor is not opened. use closes the snapshot once
                                // openStickerEditor returns.
                                val stickersPackSource = vm.getLink(lastInteractedIndexItem)
                                stickersPackSource + sticker.link
                            }

                            diskCache?.get(stickerUrl)?.use { cachedImage ->
                                vm.openStickerEditor(
                                    contract = stickerEditorActivityContract,
                                    context = context,
                                    absolutePath = cachedImage.data.toFile().absolutePath,
                                    uri = stickerFileUri
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Runs its content lambda with the view model as receiver, after rebuilding shareStickerState and
 * the offline flag on every recomposition.
 */
@Composable
fun StickersPackInitializer(vm: StickersPacksVM = hiltViewModel(), content: (@Composable StickersPacksVM.() -> Unit)) {
    val context = LocalContext.current
    // Remembered, so the same visibility flag survives recomposition even though the
    // ShareStickerState holding it is recreated.
    val isVisibleModalBottomSheet = remember { mutableStateOf(false) }
    // confirmValueChange always returns false, so this sheet refuses every value change that is
    // checked through confirmation, and skipHalfExpanded limits it to Hidden or Expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )

    val isVisibleModalShareSheet = remember { mutableStateOf(false) }
    // Accepts any change except HalfExpanded; together with skipHalfExpanded, the share sheet only
    // moves between Hidden and Expanded.
    val modalSheetShareState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )


    // A new ShareStickerState is assigned on each recomposition, but the four objects passed in
    // are remembered, so they stay the same instances. Any fields that ShareStickerState creates
    // for itself are not remembered here.
    vm.shareStickerState = ShareStickerState(
        isVisibleModalBottomSheet = isVisibleModalBottomSheet,
        modalBottomSheetState = modalBottomSheetState,
        isVisibleModalShareSheet = isVisibleModalShareSheet,
        modalSheetShareState = modalSheetShareState,
    )

    // Connectivity is checked again on every recomposition; copy keeps all other fields of the
    // state unchanged.
    vm.state =
        vm.state.copy(isNoNetwork = !context.isNetworkAvailable())

    // The view model is the receiver, which is why the page reaches the shared state through
    // this@StickersPackInitializer.
    content.invoke(vm)

}

/**
 * Draws the top bar, the add-to-WhatsApp button and the sticker list, switching the button and the
 * list off while vm.state.isNoNetwork is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(
    stickersPack: StickersPack,
    stickerState: MutableState<Int>,
    title: String,
    navigation: AppNavigator,
    vm: StickersPacksVM = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // Requires the composition context to be an Activity itself; otherwise the cast throws.
    val activity = LocalContext.current as Activity

    Scaffold(
        topBar = {
            TopNavBarWithBackBtn(
                text = title,
                showRightBtn = false,
                onClickLeftBtn = {
                    vm.goBack(navigation, id = stickersPack.identifier)
                }
            )

        },
        bottomBar = {
            if(!vm.state.isNoNetwork){
                // Only shown while online, so an offline user cannot start adding the pack.
                AddToWhatsAppBtn(
                    navigation = navigation,
                    stickersPack = stickersPack,
                    isAddedToWhatsApp = remember {
                        // Remembered with no key, so the initial isAddedToWhatsApp value is read
                        // once and then kept across recompositions.
                        mutableStateOf(stickersPack.isAddedToWhatsApp)
                    }
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color.White)
            ) {
                // The list and the no-internet panel replace each other according to the same flag
                // that hides the bottom bar.
                if (!vm.state.isNoNetwork) {
                    StickersPackDetailList(
                        activity = activity,
                        pack = stickersPack,
                        onItemClick = { stickerItemIndex ->
                            coroutineScope.launch {
                                // The index is stored before the sheet is shown, so the sheet, and
                                // the log call below, read the tapped sticker rather than the
                                // previous one.
                                stickerState.value = stickerItemIndex
                                vm.shareStickerState.isVisibleModalBottomSheet.value = true
                                vm.shareStickerState.modalBottomSheetState.show()
                                vm.shareStickerState.stickerSwipeState.value = false
                                vm.logOpenShareStickerPage(
                                    "RECOMMENDED",
                                    stickersPack.getSticker(stickerState.value).image
                                )
                            }
                        }
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Box(modifier = Modifier.align(Alignment.Center)) {
                            // Refresh checks connectivity again; writing vm.state triggers
                            // recomposition, so the list returns once the network is back.
                            NoInternetConnection(isFullScreen = true, onRefreshClick = {
                                vm.state =
                                    vm.state.copy(isNoNetwork = !context.isNetworkAvailable())
                            })
                        }
                    }
                }

            }

            LaunchedEffect(Unit){
                // Keyed on Unit, so this runs once when Content enters composition, using the
                // counts read from SharedPreference at that moment.
                vm.openDialogs(
                    DialogActionSource.StickersPackDetailPage(
                        actionType = StickersPackActionType.VIEW_STICKERS_PACK,
                        adActionType = AdActionType.NONE,
                        nrOfAddedStickersPacksToWhatsApp = SharedPreference.countNrOfAddedStickersPacksToWhatsApp(
                            context),
                        nrOfCreatedStickers = SharedPreference.countNrOfCreatedStickers(context),
                        analyticsEvent = AnalyticsEvent.RECOMMENDED_PACK_DETAIL
                    )
                )
            }
        }
    )

    // Routes the system back press through the same goBack call as the top bar's left button.
    BackHandler {
        vm.goBack(navigation, id = stickersPack.identifier)
    }
}
