/*
 * Builds the styling bundle for the no-internet widgets. NoNetworkInitializer takes either the
 * full-screen or the inline typography and dimensions from LocalTheme and wraps them, together
 * with a remembered color, in a NoInternetState. It then hands that state to its content lambda,
 * where components such as the title read text styles, sizes and paddings.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * Holds one variant's values. Only color is observable state, and it is the same object the
 * initializer remembers; buttonColor and buttonTextColor are values read from it when the state
 * was built.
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

/**
 * isFull chooses the variant. Each composition builds a new NoInternetState and passes it to
 * content.
 */
@Composable
fun NoNetworkInitializer(
    isFull: Boolean,
    content: @Composable (state: NoInternetState) -> Unit
) {
    /**
     * remember keeps this MutableState across recompositions. Reading its value below means a
     * change to it recomposes this function and rebuilds the derived button colors.
     */
    val drawable = remember { mutableStateOf(green200) }
    /**
     * The arguments are positional. Full mode maps them to buttonColor as green200 at first and
     * buttonTextColor as white, while inline mode gives a transparent buttonColor and green200
     * text.
     */
    if (isFull) {
        // Full screen: remembered color first, white second
        content(
            NoInternetState(
                drawable,
                drawable.value,
                Color.White,
                LocalTheme.typography.noInternetConnectionTitleFull,
                LocalTheme.typography.noInternetConnectionDescriptionFull,
                LocalTheme.typography.noInternetConnectionRefreshFull,
                LocalTheme.dimen.noInternetIconHeightFull,
                LocalTheme.dimen.noInternetIconWidthFull,
                LocalTheme.dimen.noInternetIconBottomPaddingFull,
                LocalTheme.dimen.noInternetTitleBottomPaddingFull,
                LocalTheme.dimen.noInternetDescriptionBottomPaddingFull,
                LocalTheme.dimen.noInternetDescriptionHorizontalFullPadding,
                LocalTheme.dimen.noInternetButtonHeightFull
            )
        )
    } else {
        // Inline: transparent first, remembered color second
        content(
            NoInternetState(
                drawable,
                Color.Transparent,
                drawable.value,
                LocalTheme.typography.noInternetConnectionTitle,
                LocalTheme.typography.noInternetConnectionDescription,
                LocalTheme.typography.noInternetConnectionRefresh,
                LocalTheme.dimen.noInternetIconHeight,
                LocalTheme.dimen.noInternetIconWidth,
                LocalTheme.dimen.noInternetIconBottomPadding,
                LocalTheme.dimen.noInternetTitleBottomPadding,
                LocalTheme.dimen.noInternetDescriptionBottomPadding,
                LocalTheme.dimen.noInternetDescriptionHorizontalPadding,
                LocalTheme.dimen.noInternetButtonHeight
            )
        )
    }
}
