/*
 * Shows one sticker in a row cell. The image is loaded from the sticker's link, with a placeholder
 * while it loads and if it fails. It can sit over a background drawable and, in edit mode, carry
 * edit and delete buttons in its top corners. MyStickerImage sizes its outer box through
 * getBoxModifiers, which adds sticker padding only when there is no background. Box children draw
 * in order (background, image, then buttons), so the buttons sit on top of the image.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.elrivik.maker.common.data.entities.Sticker
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R as WidgetsR
import com.dalvero.stickermaker.common.ui.widgets.components.getImgModifier
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.feature.mystickerspacks.R
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * Buttons show only when both withButtons and isEditMode are true. A null callback makes its tap
 * do nothing. imageBackgroundSize defaults to imageSize, so the box and the image match unless a
 * larger background is asked for.
 */
@Composable
fun RowScope.MyStickerImage(
    stickerDto: Sticker,
    isEditMode: Boolean = false,
    deleteSticker: (() -> Unit)? = null,
    editSticker: (() -> Unit)? = null,
    clickSticker: (() -> Unit)? = null,
    withBackground: Boolean = false,
    withButtons: Boolean = false,
    imageSize: Dp,
    imageBackgroundSize: Dp = imageSize,
) {
    CommonUiWidgetsTheme {
        // The box uses imageBackgroundSize while the image uses imageSize. A background of 120dp
        // around an 80dp image therefore leaves margin around the centred image.
        val boxModifiers = getBoxModifiers(withBackground, imageBackgroundSize)
        Box(
            modifier = boxModifiers,
            contentAlignment = Alignment.TopStart
        ) {
            if (withBackground) {
                Background()
            }
            // getImgModifier is called on this@MyStickerImage to reach the RowScope receiver from
            // inside the Box lambda. The click handler sits on the image, so taps on the
            // background margin do not fire clickSticker.
            AsyncImage(
                model = stickerDto.link,
                contentDescription = "",
                modifier = this@MyStickerImage.getImgModifier(imageSize, withBackground)
                    .align(Alignment.Center)
                    .clickable { clickSticker?.invoke() },
                placeholder = painterResource(WidgetsR.drawable.ic_placeholder),
                error = painterResource(WidgetsR.drawable.ic_placeholder),
                contentScale = ContentScale.Crop,
            )
            // These come after the image so they draw over it.
            if (withButtons && isEditMode)
                EditButtons(deleteSticker, editSticker)
        }
    }
}

@Composable
private fun RowScope.getBoxModifiers(
    withBackground: Boolean,
    imageBackgroundSize: Dp
): Modifier {
    // Without a background, the box gets the theme's vertical and horizontal sticker padding,
    // passed in that order. With a background, the padding is zero so the background fills the box
    // edge to edge.
    val backgroundPaddingValues =
        if (!withBackground) {
            Pair(
                LocalTheme.dimen.stickerPaddingVertical,
                LocalTheme.dimen.stickerPaddingHorizontal
            )
        } else {
            Pair(0.dp, 0.dp)
        }
    return getImgModifier(
        imageBackgroundSize,
        withBackground,
        backgroundPaddingValues.first,
        backgroundPaddingValues.second
    )
}


@Composable
private fun Background() {
    // fillMaxWidth with aspectRatio(1f) makes the background a square as wide as the box, before
    // the theme size is applied.
    Image(
        painter = painterResource(R.drawable.ic_sticker_details_background),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .size(LocalTheme.dimen.myStickersPackDetailStickerBackgroundSize),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Edit is aligned top-right (TopEnd) and delete top-left (TopStart). Both use the same theme size,
 * and align needs the enclosing BoxScope.
 */
@Composable
private fun BoxScope.EditButtons(deleteSticker: (() -> Unit)? = null, editSticker: (() -> Unit)? = null) {
    Image(
        painter = painterResource(R.drawable.ic_edit_sticker),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.TopEnd)
            .size(LocalTheme.dimen.myStickersPackDetailCirclesButtonsSize)
            .clickable { editSticker?.invoke() }
    )
    Image(
        painter = painterResource(R.drawable.ic_delete_sticker),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.TopStart)
            .size(LocalTheme.dimen.myStickersPackDetailCirclesButtonsSize)
            .clickable { deleteSticker?.invoke() }
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun MyStickerImagePreview() {
    MyStickersPacksTheme {
    }
}
