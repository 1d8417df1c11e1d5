/*
 * Shows an error state as a centered icon with a message under it, inside a fixed square box. One
 * string resource is used both as the icon's accessibility description and as the visible text, so
 * the two always match. The preview renders the sticker-not-found case.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun ShareStickerError(@StringRes textRes: Int, @DrawableRes imageRes: Int)
{
    // The box is a fixed square, shareStickerImageSize on each side, and its content is centered
    // both ways, so short content leaves even space above and below.
    Column(
        modifier = Modifier
            .height(LocalTheme.dimen.shareStickerImageSize)
            .width(LocalTheme.dimen.shareStickerImageSize),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    )
    {
        Image(
            painter = painterResource(imageRes) ,
            contentDescription = stringResource(textRes),
            modifier = Modifier
                .height(LocalTheme.dimen.shareErrorImageSize)
                .width(LocalTheme.dimen.shareErrorImageSize)
        )
        // The top padding is the only gap between the icon and the message.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(
                top = LocalTheme.dimen.shareErrorTextPaddingTop
            ),
            style = LocalTheme.typography.shareStickerErrorTitle
        )
    }
}

@Preview
@Composable
fun ShareStickerErrorPreview()
{
    // The string comes from the imported common.ui R class, while the drawable comes from the
    // widgets R class, so the drawable must be named in full.
    ShareStickerError(
        R.string.sticker_not_found,
        com.dalvero.stickermaker.common.ui.widgets.R.drawable.ic_sticker_not_found
    )
}
