/*
 * Shows the no-internet drawable as an image centred horizontally in a Column, taking its size and
 * bottom spacing from a NoInternetState. The preview gets that state from NoNetworkInitializer and
 * passes it straight in.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoInternetState
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer

/**
 * The ColumnScope receiver is what makes `align(Alignment.CenterHorizontally)` available, so this
 * can only be called from inside a Column.
 */
@Composable
fun ColumnScope.NoInternetImage(state: NoInternetState) {
    // FillBounds stretches the drawable to exactly iconWidth by iconHeight, so the image distorts
    // if the two sizes differ from its own proportions.
    Image(
        painter = painterResource(id = R.drawable.ic_no_internet),
        contentDescription = "",
        modifier = Modifier
            .padding(bottom = state.iconBottomPaddingIconBottomPadding)
            .height(height = state.iconHeight)
            .width(width = state.iconWidth)
            .align(alignment = Alignment.CenterHorizontally),
        contentScale = ContentScale.FillBounds,
    )
}

@Preview
@Composable
private fun NoInternetImagePreview() {
    // The Column is needed here because NoInternetImage is an extension on ColumnScope.
    Column {
        NoNetworkInitializer(isFull = false) {
            NoInternetImage(
                state = it
            )
        }
    }
}
