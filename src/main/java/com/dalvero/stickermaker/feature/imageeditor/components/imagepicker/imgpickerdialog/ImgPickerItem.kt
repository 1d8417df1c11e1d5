/*
 * Renders one tappable row of the image-picker list: an icon drawn from a drawable resource, a
 * fixed-width gap, and the title text. All sizes, padding and text style come from LocalTheme. A
 * click anywhere across the full row width hands the title back to the caller, so the title string
 * is the value that identifies the chosen item.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.feature.imageeditor.theme.ImagePickerTheme
import com.dalvero.stickermaker.feature.imageeditor.theme.LocalTheme

@Composable
internal fun ImgPickerItem(
    resId: Int,
    title: String,
    onItemClick: (String) -> Unit
) {

    // Because padding follows clickable in the modifier chain, the touch area also covers the top
    // and bottom padding, not only the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(title)
            }
            .padding(
                top = LocalTheme.dimen.imgPickerItemRowPaddingTopAndBottom,
                bottom = LocalTheme.dimen.imgPickerItemRowPaddingTopAndBottom,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ContentScale.FillWidth scales the drawable to the width of the square box while keeping
        // its aspect ratio.
        Image(
            painterResource(id = resId),
            contentDescription = "",
            modifier = Modifier.size(LocalTheme.dimen.imgPickerItemImgSize),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.width(LocalTheme.dimen.imgPickerItemSpacerWidth))
        Text(
            text = title,
            style = LocalTheme.typography.imgPickerItemTitle
        )
    }
}

@Preview
@Composable
fun ImgPickerListItemPreview() {
    // The theme wrapper gives the preview values for the LocalTheme dimensions and typography that
    // the item reads.
    ImagePickerTheme {
        ImgPickerItem(resId = android.R.drawable.ic_menu_gallery, title = "Title") { it }
    }
}
