/*
 * Bundles the Compose state for two modal bottom sheets, each a visibility flag paired with its
 * sheet state, plus sticker, screen-height and swipe values that default to 0, 0 and true.
 */
package com.dalvero.stickermaker.common.ui.states

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

data class ShareStickerState(
    var isVisibleModalBottomSheet: MutableState<Boolean>,
    var modalBottomSheetState: ModalBottomSheetState,
    var isVisibleModalShareSheet: MutableState<Boolean>,
    var modalSheetShareState: ModalBottomSheetState,
    var stickerState: MutableState<Int> = mutableIntStateOf(0),
    var screenHeight: MutableState<Int> = mutableIntStateOf(0),
    var stickerSwipeState: MutableState<Boolean> = mutableStateOf(true),
)
