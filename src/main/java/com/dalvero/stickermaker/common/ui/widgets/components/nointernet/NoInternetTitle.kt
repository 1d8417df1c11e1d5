/*
 * Renders the localized no-internet title as horizontally centered text in a column. Its text
 * style and bottom gap come from a NoInternetState, so the full-screen and inline variants differ
 * only through that state.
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
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.black23
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoInternetState
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.helpers.NoNetworkInitializer

/**
 * It is declared on ColumnScope because Modifier.align(Alignment.CenterHorizontally) is only
 * available to children of a Column.
 */
@Composable
fun ColumnScope.NoInternetTitle(state: NoInternetState) {
    Text(
        stringResource(id = R.string.no_internet_title),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = state.titleBottomPadding),
        color = black23,
        textAlign = TextAlign.Center,
        style = state.titleTextStyle
    )
}

@Composable
@Preview(showBackground = true)
private fun NoInternetTitlePreview() {
    Column {
        // Passing false selects the inline variant's typography and dimensions for the preview.
        NoNetworkInitializer(false) {
            NoInternetTitle(it)
        }
    }
}
