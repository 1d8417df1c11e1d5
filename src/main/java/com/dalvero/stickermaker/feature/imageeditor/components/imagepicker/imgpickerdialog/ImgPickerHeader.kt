/*
 * Draws the header row of the image picker dialog: a title on the left and a gray close icon
 * pushed to the right edge, with paddings and sizes taken from the feature theme. Tapping the icon
 * calls onClose with the localized close string, which is also the icon's content description.
 * With no callback the tap does nothing. A preview shows the row inside the picker theme.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.feature.imageeditor.R
import com.dalvero.stickermaker.feature.imageeditor.theme.ImagePickerTheme
import com.dalvero.stickermaker.feature.imageeditor.theme.LocalTheme

@Composable
internal fun ImgPickerHeader(
    onClose: ((String) -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                top = LocalTheme.dimen.imgPickerHeaderRowPaddingTop,
                bottom = LocalTheme.dimen.imgPickerHeaderRowPaddingBottom,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.pick_img_from),
            style = LocalTheme.typography.imgPickerHeaderTitle,
        )
        // Weight 1 takes all leftover width, so the icon always sits at the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Read once so the same text is both announced for the icon and passed to onClose.
        val close = stringResource(id = com.dalvero.stickermaker.common.ui.R.string.close)
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = close,
            modifier = Modifier.clickable {
                // Safe call, so the default null callback makes the icon inert.
                onClose?.invoke(close)
            }.size(LocalTheme.dimen.imgPickerHeaderIconSize),
            tint = Color.Gray,
        )
    }
}

/**
 * Uses the default null onClose, so tapping in the preview does nothing.
 */
@Preview
@Composable
fun ImgPickerHeaderPreview() = ImagePickerTheme { ImgPickerHeader() }
