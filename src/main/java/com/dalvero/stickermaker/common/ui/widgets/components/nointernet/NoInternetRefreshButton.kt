/*
 * Draws a full-width, rounded refresh button and handles raw touch events itself instead of using
 * a click modifier. A press writes green250 into the shared `state.color` and fires
 * `onRefreshClick`. Lifting the finger or a cancelled gesture writes green200 back. The background
 * is read from `state.buttonColor`, and the label's colour and style also come from the state. The
 * preview supplies a non-full state and an empty callback.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet

import android.view.MotionEvent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.theme.green250
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoInternetState
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * The opt-in is required because `pointerInteropFilter` is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NoInternetRefreshButton(
    state: NoInternetState,
    onRefreshClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalTheme.dimen.noInternetButtonHorizontalPadding)
            .height(height = state.noInternetButtonHeight)
            .clip(shape = RoundedCornerShape(size = LocalTheme.dimen.noInternetRoundCorner))
            .background(color = state.buttonColor)
            .pointerInteropFilter {
                // Refresh fires on ACTION_DOWN, not on release, so a touch that is dragged off the
                // button or cancelled has already triggered it. Events other than down, up and
                // cancel, such as ACTION_MOVE, change nothing.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        state.color.value = green250
                        onRefreshClick.invoke()
                    }

                    // Treating cancel like up restores the resting colour even when the gesture is
                    // taken away, so the button does not stay in its pressed colour.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        state.color.value = green200
                    }
                }

                // Returning true for every event, moves included, claims the whole gesture for
                // this box. Without it, the later up or cancel event would not arrive here to
                // reset the colour.
                true
            }
    ) {
        Text(
            text = stringResource(R.string.no_internet_refresh),
            modifier = Modifier.align(alignment = Alignment.Center),
            color = state.buttonTextColor,
            textAlign = TextAlign.Center,
            style = state.buttonTextStyle
        )
    }
}

@Preview
@Composable
private fun NoInternetRefreshButtonPreview() {
    Column {
        // The state passed in as `it` comes from NoNetworkInitializer with `isFull = false`, and
        // the refresh callback does nothing in the preview.
        NoNetworkInitializer(isFull = false) {
            NoInternetRefreshButton(
                state = it,
                onRefreshClick = { }
            )
        }
    }
}
