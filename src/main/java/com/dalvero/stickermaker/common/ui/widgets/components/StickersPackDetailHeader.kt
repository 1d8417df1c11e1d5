/*
 * Shows a centered header made of one localized string, with its spacing and text style read from
 * LocalTheme dimensions and typography. A private preview renders it inside CommonUiWidgetsTheme.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun StickersPackDetailHeader() {
    // The Column centers its single child both ways; the header takes no parameters, so its text
    // and look come only from resources and the theme.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top and bottom padding come from separate theme dimensions, and TextAlign.Center centers
        // each wrapped line, not just the text block.
        Text(
            text = stringResource(R.string.click_to_send_separate),
            modifier = Modifier
                .padding(
                    top = LocalTheme.dimen.headerTextPaddingTop,
                    bottom = LocalTheme.dimen.headerTextPaddingBottom
                ),
            textAlign = TextAlign.Center,
            style = LocalTheme.typography.stickersPackDetailHeaderText
        )
    }
}

@Preview
@Composable
private fun StickersPackDetailHeaderPreview() {
    // Renders the header under CommonUiWidgetsTheme for the IDE preview.
    CommonUiWidgetsTheme {
        StickersPackDetailHeader()
    }
}
