package com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Only color is a MutableState, so it can change and trigger recomposition in place. Every other
 * field stays fixed for this instance.
 */
data class NoInternetState(
    val color: MutableState<Color>,

    val buttonColor: Color,
    val buttonTextColor: Color,

    val titleTextStyle: TextStyle,
    val descriptionTextStyle: TextStyle,
    val buttonTextStyle: TextStyle,

    val iconHeight: Dp,
    val iconWidth: Dp,
    val iconBottomPaddingIconBottomPadding: Dp,
    val titleBottomPadding: Dp,
    val descriptionBottomPadding: Dp,
    val descriptionHorizontalPadding: Dp,
    val noInternetButtonHeight: Dp,
)
