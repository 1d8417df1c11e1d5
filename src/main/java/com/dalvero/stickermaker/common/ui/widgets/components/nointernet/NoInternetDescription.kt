/*
 * Renders the centred explanatory text of the no-internet block. Its side and bottom padding and
 * its text style come from the NoInternetState passed in, while its colour is a fixed gray. It
 * extends ColumnScope so that it can centre itself inside the parent Column.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.nointernet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.gray180
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoInternetState
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer

/**
 * Must be called inside a Column, because Modifier.align with a horizontal alignment is only
 * available in ColumnScope.
 */
@Composable
internal fun ColumnScope.NoInternetDescription(state: NoInternetState) =
    Text(
        text = stringResource(R.string.no_internet_description),
        modifier = Modifier
            .padding(horizontal = state.descriptionHorizontalPadding)
            .align(Alignment.CenterHorizontally)
            .padding(bottom = state.descriptionBottomPadding),
        color = gray180,
        textAlign = TextAlign.Center,
        style = state.descriptionTextStyle
    )

/**
 * Wraps the description in a Column to supply the ColumnScope it needs, and in
 * NoNetworkInitializer to supply a state.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun NoInternetDescriptionPreview() {
    Column {
        NoNetworkInitializer(false) {
            NoInternetDescription(state = it)
        }
    }
}
