/*
 * Shows a "no internet" block: the content is wrapped in the shared theme and given a
 * NoInternetState built from isFullScreen. That state is passed to the image, title, description
 * and refresh button, which are stacked in a full-width padded Column. Only the refresh button
 * receives onRefreshClick, so a tap there is the one way this block reports back to its caller.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun NoInternetConnection(
    isFullScreen: Boolean = false,
    onRefreshClick: () -> Unit
) {
    CommonUiWidgetsTheme {
        // Every child below takes its sizes and text style from the state this lambda receives, so
        // changing isFullScreen changes all four together.
        NoNetworkInitializer(isFullScreen) { state ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalTheme.dimen.loadingPadding)
            ) {
                // Call order here is the top-to-bottom order on screen.
                NoInternetImage(state)
                NoInternetTitle(state)
                NoInternetDescription(state)
                NoInternetRefreshButton(state, onRefreshClick)
            }
        }
    }
}

/**
 * Previews the non-full-screen variant in both light and dark themes and at several screen sizes,
 * using a no-op refresh action.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun NoInternetConnectionPreview() =
    NoInternetConnection(isFullScreen = false, onRefreshClick = {})
