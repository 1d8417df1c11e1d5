/*
 * Draws a white top app bar with a tappable back arrow and one-line title on the left and, when
 * asked, a caller-supplied control pinned to the right edge. The composable wraps itself in
 * CommonUiWidgetsTheme, so every size and text style read from LocalTheme below comes from that
 * theme. A ConstraintLayout places the two rows against the bar's edges. The preview at the end
 * renders it with the right control hidden.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.theme.gray300
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * The caller owns the right control: rightButton receives a modifier that already carries the icon
 * size and end padding, and must apply it for the control to match the back arrow. The default
 * draws an image resource cropped to that size. onClickLeftBtn defaults to doing nothing, so the
 * back row is tappable but inert unless a handler is passed.
 */
@Composable
fun TopNavBarWithBackBtn(
    text: String,
    showRightBtn: Boolean = false,
    onClickLeftBtn: () -> Unit = {},
    rightButton: @Composable (modifier: Modifier) -> Unit = {
        Image(
            painter = painterResource(id = com.dalvero.stickermaker.feature.imageeditor.R.drawable.ic_images),
            contentDescription = "image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(LocalTheme.dimen.topNavBarBackBtnIconSize)
        )
    },
) {

    CommonUiWidgetsTheme {
        // The bar's height comes from the theme's topNavBarHeight, not from TopAppBar's default
        // height.
        TopAppBar(
            modifier = Modifier.height(
                LocalTheme.dimen.topNavBarHeight
            ),
            backgroundColor = Color.White
        ) {

            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only one of these refs is used when showRightBtn is false; creating both is
                // harmless.
                val (backBtnRef, rightBtnRef) = createRefs()

                // Because clickable comes before padding in the chain, the tap area also covers
                // the end padding of twice the icon size. For an icon size of 24, tapping up to 48
                // to the right of the title still fires onClickLeftBtn.
                Row(
                    modifier = Modifier
                        .clickable {
                            onClickLeftBtn()
                        }
                        .constrainAs(backBtnRef) {
                            // Linking to both top and bottom centers the row vertically inside the
                            // bar.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(
                            end = LocalTheme.dimen.topNavBarBackBtnIconSize.times(2)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty contentDescription gives this icon no label of its own; the title
                    // text next to it is the only text in the row.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_back_arrow
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = LocalTheme.dimen.topNavBarLeftIconPadding)
                            .size(
                                LocalTheme.dimen.topNavBarBackBtnIconSize
                            ),
                        tint = gray300
                    )
                    // The title stays on one line and is cut with an ellipsis once it runs out of
                    // width.
                    Text(
                        text = text,
                        style = LocalTheme.typography.topNavBarWithBackBtn,
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                // When false, the right control is never composed, so rightButton is not called at
                // all.
                if (showRightBtn) {
                    Row(
                        modifier = Modifier
                            .padding(
                                end = LocalTheme.dimen.topNavBarRightIconPadding
                            )
                            .constrainAs(rightBtnRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Size is applied before padding, so the end padding shrinks the drawn
                        // area. With an icon size of 24 and an end padding of 8, the content gets
                        // 16 of width.
                        rightButton(
                            Modifier
                                .size(LocalTheme.dimen.topNavBarBackBtnIconSize)
                                .padding(
                                    end = LocalTheme.dimen.topNavBarLeftIconPadding
                                )
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TopNavBarPreview() {
    // The second argument is showRightBtn, so the preview shows only the back arrow and title.
    TopNavBarWithBackBtn("Lorem ipsum", false)
}
