/*
 * Draws a square button with fully rounded corners that shows an edit icon. The caller supplies
 * the colors and the edit callback. A tap does not call onClickEdit directly; it hands it to
 * clickOnce on the shared ClickHelper instance.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Suppress("FunctionName")
@Composable
fun EditStickerButton(
    modifier: Modifier = Modifier,
    buttonColors: ButtonColors,
    onClickEdit: () -> Unit
) {
    // aspectRatio(1f) makes the button square, and RoundedCornerShape(50) rounds each corner by 50
    // percent of its size, so the button is drawn as a circle.
    Button(
        modifier = modifier.aspectRatio(1f),
        shape = RoundedCornerShape(50),
        colors = buttonColors,
        onClick = {
            ClickHelper.getInstance().clickOnce(
                onClickEdit
            )
        }
    ) {
        // The icon size comes from the theme dimension, and its description is the fixed string
        // "editIcon".
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.edit_recomanded_sticker),
            contentDescription = "editIcon",
            modifier = Modifier.size(LocalTheme.dimen.edtStickerIconSize)
        )
    }
}

@Preview
@Composable
fun EditStickerButtonPreview() {
    // Uses a green200 background and an empty edit callback.
    EditStickerButton(
        modifier = Modifier,
        buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = green200
        )
    ) { }
}
