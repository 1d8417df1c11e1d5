package com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * Hands content a NoInternetState built from theme values. isFull picks the full-screen set of
 * styles and sizes, otherwise the inline set.
 */
@Composable
fun NoNetworkInitializer(
    isFull: Boolean,
    content: @Composable (state: NoInternetState) -> Unit
) {
    // remember keeps one MutableState across recompositions, starting at green200. The same object
    // goes into the state so content can change it. Reading drawable.value here makes writes to it
    // recompose this function and pass the new color on.
    val drawable = remember { mutableStateOf(green200) }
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
