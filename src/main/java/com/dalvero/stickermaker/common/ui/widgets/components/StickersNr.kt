/*
 * Draws a sticker count badge: a rectangle image stretched to full width, with a "+N" label
 * centred on top of it. Both sit in a box sized by getImgModifier from the given image size and
 * the theme's sticker padding. Being a RowScope extension, it can only be called inside a Row.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Preview("StickersNr")
@Composable
fun StickersNrPreview(){
    // The preview shows only the empty theme, because calling the badge here would need a Row to
    // supply its RowScope receiver.
    CommonUiWidgetsTheme{

    }
}
@Composable
fun RowScope.StickersNr(number:Int = 0, imgSize:Dp){
    CommonUiWidgetsTheme {
        Box(
            modifier = getImgModifier(
                imgSize = imgSize,
                verticalPadding = LocalTheme.dimen.stickerPaddingVertical,
                horizontalPadding = LocalTheme.dimen.stickerPaddingHorizontal
            ),
            contentAlignment = Alignment.Center
        ) {
            // Filling and scaling to the width make the image span the box, so the box's width
            // decides the badge size.
            Image(
                painter = painterResource(R.drawable.sticker_plus_number_rectangle),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // With the default number of 0 this shows "+0", and a count of 5 shows "+5"; Box draws
            // later children over earlier ones, so the label sits on the image.
            Text("+$number",
                style = LocalTheme.typography.stickerGreenGridItemTextStyle,
            )
        }
    }
}
