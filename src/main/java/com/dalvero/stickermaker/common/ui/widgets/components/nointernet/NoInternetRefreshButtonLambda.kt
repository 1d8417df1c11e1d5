/*
 * Holds only a preview of the refresh button, rendered with a non-full-screen state and an empty
 * click action.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer

@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun NoInternetRefreshButtonPreview() =
    NoNetworkInitializer(false) {
        // The trailing empty lambda is the click handler, so pressing it in the preview has no
        // effect.
        NoInternetRefreshButton(it) {}
    }
