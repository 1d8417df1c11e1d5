/*
 * Draws the top of the share-sticker sheet. It is a full-width gray box with only its top corners
 * rounded, a close icon in the top-end corner, and ShareStickerImage. The header holds no state:
 * the link, image count and selected index come from the caller and go straight to
 * ShareStickerImage. Its three click callbacks default to no-ops, so the owner of selectedIndex
 * must handle closing and paging.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.theme.gray150
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun ShareStickerHeader(
    link: String,
    imagesSize: Int,
    selectedIndex: Int,
    onCloseBoxClicked: () -> Unit = {},
    onNextClicked:() -> Unit = {},
    onPreClicked: () -> Unit = {},
)
{
    // The clip comes before the background so the gray fill takes the rounded shape; with the
    // order reversed, the fill would keep square corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = LocalTheme.dimen.shareStickerCornerRadius, topEnd = LocalTheme.dimen.shareStickerCornerRadius))
            .background(color = gray150),
        contentAlignment = Alignment.TopStart
    )
    {
        // The padding comes before the size and the click handler comes last. So the tappable area
        // is just the closeImageSize square, and the padding stays outside it. The clickable here
        // is the project helper, not the foundation one.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "Close Share sticker",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = LocalTheme.dimen.shareStickerCloseIconPadding,
                    end = LocalTheme.dimen.shareStickerCloseIconPadding
                )
                .width(LocalTheme.dimen.closeImageSize)
                .height(LocalTheme.dimen.closeImageSize)
                .clickable { onCloseBoxClicked() }
        )

        // ShareStickerImage sits at the box's top-start. Because it is added after the close icon,
        // it is drawn over the icon wherever the two overlap.
        ShareStickerImage(link = link, count = imagesSize, index = selectedIndex, onNext = { onNextClicked() }, onPrevious = { onPreClicked() })

    }
}

@Preview
@Composable
fun ShareStickerHeaderPreview()
{
    // The preview uses an empty link and zero images, and leaves every callback as its no-op
    // default.
    ShareStickerHeader(link = "", imagesSize = 0, selectedIndex = 0)
}
