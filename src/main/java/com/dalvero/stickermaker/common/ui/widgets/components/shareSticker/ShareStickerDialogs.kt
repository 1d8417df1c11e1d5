/*
 * Wraps screen content in two nested modal bottom sheets: an inner sticker sheet with a banner ad
 * strip pinned below it, and an outer sheet that lists share targets. Visibility flags and sheet
 * states in ShareStickerState drive both sheets, and every callback updates a flag before it
 * awaits the matching show or hide. When a download finishes, the inner sheet stores its Uri and
 * opens the share sheet. Picking a share target then starts the share with that Uri, logs it and
 * closes the share sheet. Back presses and touches above the sticker sheet close the sheets in
 * order.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)

package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import android.app.Activity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.toPixel
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.base.ShareViewModel
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.common.ui.theme.StickerMakerTheme
import com.dalvero.stickermaker.common.ui.theme.black700
import com.dalvero.stickermaker.common.ui.utils.verticalScrollDisabled
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdView
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM
import com.dalvero.stickermaker.common.ui.widgets.components.shareDialog.BottomSheet
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import kotlinx.coroutines.launch

/**
 * Callers provide state and stickersPack; the view models default to Hilt instances, and content
 * is drawn behind both sheets.
 */
@Composable
fun ShareStickerDialogs(
    model: ShareViewModel = hiltViewModel(),
    vm: AdViewVM = hiltViewModel(),
    state: ShareStickerState,
    stickersPack: StickersPack,
    content: @Composable () -> Unit,
    onEditButtonClicked: (click: Uri, stickerPosition: Int) -> Unit = { _, _ -> },
) {
    val scope = rememberCoroutineScope()
    // The cast requires LocalContext to be an Activity; the same Activity is used for sharing,
    // string lookup, dp-to-pixel conversion and the ad view.
    val currentActivity = LocalContext.current as Activity
    // Stays null until onDownloadFinished stores a Uri, and it is read when a share target is
    // picked.
    var sharedUri: Uri? by remember { mutableStateOf<Uri?>(null) }

    // Set from the measured height of ShareStickerDialog; it is 0 before the first layout, so
    // until then the touch cut-off is the screen height minus only the banner.
    var sheetHeightPx by remember { mutableStateOf(0f) }
    val shareStickerBannerHeight = StickerMakerTheme.dimen.shareStickerBannerHeight
    // The space reserved below the sheet is the banner plus padding above and below it, for
    // example 50dp + 2 × 8dp = 66dp, or 0dp when there is no valid ad slot.
    val bannerContainerHeight = if (vm.hasValidAdSlot(AdKey.SHARE_STICKER_DIALOG_BANNER_SLOTS)) {
        shareStickerBannerHeight + StickerMakerTheme.dimen.shareStickerBannerPadding * 2
    } else 0.dp

    // Keyed on stickersPack, so a new pack resets it to that pack's type; it becomes a similar
    // pack's name when the user moves to one, and it goes back to the type on close.
    var currentSource: String by remember(stickersPack) { mutableStateOf(stickersPack.type) }

    CommonUiWidgetsTheme {
        // The outer sheet holds the share targets and is driven by modalSheetShareState.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheet(
                    data = model.shareElements,
                ) { item ->
                    model.initShare(
                        currentActivity,
                        sharedUri,
                        item,
                        currentActivity.getString(R.string.chose_other_title)
                    )
                    // Only RECOMMENDED packs log the image of the sticker at the current index;
                    // every other pack type logs an empty string.
                    val pckInfo =
                        if (stickersPack.type == "RECOMMENDED") stickersPack.getSticker(
                            state.stickerState.value,
                        ).image else ""
                    // A null item is logged as "Chose Other", which matches the chooser path
                    // started by initShare.
                    model.logSharedSticker(
                        currentSource,
                        item?.title ?: "Chose Other",
                        pckInfo
                    )
                    // The flag is cleared at once, while hide() suspends until the animation ends.
                    scope.launch {
                        state.isVisibleModalShareSheet.value = false
                        state.modalSheetShareState.hide()
                    }
                }
            },
            sheetState = state.modalSheetShareState,
        ) {
            val currentConfiguration = LocalConfiguration.current

            // The filter checks every touch before the content sees it and closes the sticker
            // sheet only for touches above its visible area.
            val currentModifier: Modifier = Modifier
                .pointerInteropFilter { motionEvent ->
                    // A touch above the sticker sheet and its banner closes the sheet
                    val cutOffPx =
                        currentConfiguration.screenHeightDp.dp.toPixel(currentActivity) - (sheetHeightPx + bannerContainerHeight.toPixel(
                            currentActivity
                        ))
                    // For example, with 2400px of screen, a 1200px sheet and a 198px banner, the
                    // cut-off is 1002px, so a touch at y = 900 closes the sheet. Returning true
                    // consumes the event, and false passes it on to the content.
                    if (state.isVisibleModalBottomSheet.value && motionEvent.y < cutOffPx) {
                        scope.launch {
                            model.logEvent(AnalyticsEvent.CLOSE_STICKER_PAGE)
                            // The source is reset and the close is logged just as the close button
                            // does it, so both ways of closing report the same.
                            currentSource = stickersPack.type
                            state.isVisibleModalBottomSheet.value = false
                            state.modalBottomSheetState.hide()
                            state.stickerSwipeState.value = true
                        }
                        return@pointerInteropFilter true
                    }
                    return@pointerInteropFilter false
                }
                .verticalScrollDisabled(state.stickerSwipeState.value)
            Box(
                modifier = currentModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Sheet gestures are off, so this sheet moves only through the code paths that
                // call show or hide on modalBottomSheetState.
                ModalBottomSheetLayout(
                    sheetContent = {
                        Box(
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // This handler is active only while the sticker sheet is visible. If
                            // the share sheet is open, it closes only the share sheet, and a
                            // second back press closes the sticker sheet.
                            BackHandler(enabled = state.isVisibleModalBottomSheet.value) {
                                scope.launch {
                                    if (state.isVisibleModalShareSheet.value) {
                                        state.isVisibleModalShareSheet.value = false
                                        state.modalSheetShareState.hide()
                                    } else {
                                        state.isVisibleModalBottomSheet.value = false
                                        state.modalBottomSheetState.hide()
                                        state.stickerSwipeState.value = true
                                    }
                                }
                            }
                            // The bottom padding keeps the dialog above the banner strip. Its
                            // measured height feeds sheetHeightPx, which the touch filter reads.
                            // When the user moves to a similar pack, the pack name becomes
                            // currentSource for later share logs.
                            ShareStickerDialog(
                                modifier = Modifier
                                    .padding(bottom = bannerContainerHeight)
                                    .onGloballyPositioned { coordinates ->
                                        sheetHeightPx = coordinates.size.height.toFloat()
                                    },
                                pack = stickersPack,
                                stickerIndexState = state.stickerState,
                                onCloseBtnClick = {
                                    scope.launch {
                                        // This step follows the same order as the outside-touch
                                        // close: clear the flag, hide the sheet, then set
                                        // stickerSwipeState to true.
                                        state.isVisibleModalBottomSheet.value = false
                                        state.modalBottomSheetState.hide()
                                        state.stickerSwipeState.value = true
                                        currentSource = stickersPack.type
                                        model.logEvent(AnalyticsEvent.CLOSE_STICKER_PAGE)
                                    }
                                },
                                onDownloadFinished = {
                                    sharedUri = it
                                    scope.launch {
                                        // The share sheet is opened only after sharedUri is set,
                                        // so a share target picked from it gets the downloaded
                                        // Uri.
                                        state.isVisibleModalShareSheet.value = true
                                        state.modalSheetShareState.show()
                                    }
                                },
                                onEditButtonClicked = { uri, position -> onEditButtonClicked(uri, position) },
                                onSendButtonClicked = {
                                    model.logEvent(AnalyticsEvent.SEND_STICKER)
                                },
                                onNextPreSimilarClick = {
                                    currentSource = it.name
                                    val pckInfo =
                                        if (stickersPack.type == "RECOMMENDED") stickersPack.getSticker(
                                            state.stickerState.value,
                                        ).image else ""
                                    model.logOpenShareStickerPage(it.name, pckInfo)
                                }
                            )
                            // A full-size overlay lets the banner be placed by absolute offset,
                            // independent of the dialog's layout.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .height(bannerContainerHeight)
                                        .fillMaxWidth()
                                        .offset {
                                            // The y offset is screenHeight, taken as pixels, minus
                                            // the banner height in pixels, which pins the strip to
                                            // the bottom. For example, 2400px − 198px gives
                                            // 2202px.
                                            IntOffset(
                                                0,
                                                (state.screenHeight.value - bannerContainerHeight.toPixel(
                                                    currentActivity
                                                )).toInt()
                                            )
                                        }
                                        .background(Color.White),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The ad is kept while the sheet is visible or still animating
                                    // (targetValue differs from currentValue), so it stays on
                                    // screen during the hide transition. It is removed only once
                                    // the sheet has fully settled hidden.
                                    if (state.isVisibleModalBottomSheet.value || state.modalBottomSheetState.targetValue != state.modalBottomSheetState.currentValue) {
                                        AdView(
                                            index = com.dalvero.stickermaker.core.R.id.my_stickers_pack_share_dialog_banner,
                                            activity = currentActivity,
                                            key = AdKey.SHARE_STICKER_DIALOG_BANNER_SLOTS,
                                            height = shareStickerBannerHeight,
                                        )
                                    }
                                }
                            }

                        }
                    },
                    sheetState = state.modalBottomSheetState,
                    sheetGesturesEnabled = false,
                    sheetShape = RoundedCornerShape(
                        topStart = LocalTheme.dimen.shareStickerCornerRadius,
                        topEnd = LocalTheme.dimen.shareStickerCornerRadius
                    ),
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = Color.Transparent,
                    scrimColor = black700,
                ) {
                    // The caller's screen is drawn behind both sheets, and while the sticker sheet
                    // is up the black700 scrim covers it.
                    content.invoke()
                }
            }
        }
    }
}

/**
 * This scales sheetHeight by the sheet state's progress fraction; for example, a progress of 0.5
 * with a 600px height gives 300px.
 */
fun ModalBottomSheetState.offset(sheetHeight: Float): Float =
    progress * sheetHeight
