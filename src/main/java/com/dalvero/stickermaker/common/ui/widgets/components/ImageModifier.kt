/*
 * Builds the modifier for a sticker image in a Row: the pack-detail layout makes a padded, rounded
 * square that fills the width using theme dimensions and ignores imgSize and both paddings, while
 * the other layout weights the image within the row and forces it to imgSize.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun RowScope.getImgModifier(
    imgSize: Dp, isPackDetail: Boolean = false,
    verticalPadding: Dp = 0.dp, horizontalPadding: Dp = 0.dp
) = if (isPackDetail) {
    Modifier
        .aspectRatio(1f)
        .fillMaxWidth()
        .padding(LocalTheme.dimen.stickersPackDetailStickerBackgroundPadding)
        .clip(RoundedCornerShape(LocalTheme.dimen.stickerDetailImageCornerSize))
        .size(LocalTheme.dimen.stickersPackDetailStickerSize)
} else {
    Modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .weight(1f)
        .clip(RoundedCornerShape(LocalTheme.dimen.stickerSliderImageCornerSize))
        .requiredWidth(imgSize)
        .requiredHeight(imgSize)
}
