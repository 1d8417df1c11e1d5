/*
 * Draws loading skeletons for the sticker packs list in two sizes, a narrow one and a full-width
 * one. Each size stacks two identical cards built by PlaceholderCard, with the second card pushed
 * down by a top padding. Each card holds a square block marked with placeholder() and a blank
 * label or button with a leading icon. All sizes, paddings, corners and elevation are read from
 * LocalTheme.dimen, so the previews wrap the skeletons in MyStickersPacksTheme.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

@Composable
fun SmallStickersPacksPlaceholder() {
    // The Row's theme width bounds the whole item, so the inner Column's fillMaxWidth fills only
    // that width, not the screen.
    Row(
        modifier = Modifier.width(
            LocalTheme.dimen.myStickersPacksHorizontalListItemWidth
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlaceholderCard {
                // Card content is laid out in a column, so this avatar block sits above the text
                // that follows.
                Box(
                    modifier = Modifier
                        .size(LocalTheme.dimen.myStickersPacksHorizontalListAvatarSize)
                        .placeholder()
                )
                // The ten-space text gives the label a width of about ten characters without
                // showing any words; the before slot places the icon ahead of it.
                PlaceholderText(
                    modifier = Modifier.padding(horizontal = LocalTheme.dimen.myStickersPacksPlaceHolderPadding),
                    text = "          ",
                    before = {
                        Row {
                            PlaceholderIcon()
                            // The spacer sets the gap between the icon and the blank label.
                            Spacer(Modifier.width(LocalTheme.dimen.myStickersPacksPlaceHolderIconTextWidth))
                        }
                    }
                )
            }

            // Same content as the first card; only the top padding differs, so any change to one
            // card has to be copied to the other to keep them matching.
            PlaceholderCard(
                modifier = Modifier.padding(top = LocalTheme.dimen.myStickersPacksPlaceHolderPaddingTop)
            ) {
                Box(
                    modifier = Modifier
                        .size(LocalTheme.dimen.myStickersPacksHorizontalListAvatarSize)
                        .placeholder()
                )
                PlaceholderText(
                    modifier = Modifier.padding(horizontal = LocalTheme.dimen.myStickersPacksPlaceHolderPadding),
                    text = "          ",
                    before = {
                        Row {
                            PlaceholderIcon()
                            Spacer(Modifier.width(LocalTheme.dimen.myStickersPacksPlaceHolderIconTextWidth))
                        }
                    }
                )
            }
        }
    }
}

/**
 * Has no fixed width and fills its parent's width, unlike the small variant; it uses the larger
 * avatar size and a button instead of a text label.
 */
@Composable
fun BigStickersPacksPlaceholder() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlaceholderCard {
            // The outer Box fixes the avatar slot to the theme size and centres the inner block
            // inside it.
            Box(
                modifier = Modifier
                    .size(LocalTheme.dimen.myStickersPacksBigListAvatarSize),
                contentAlignment = Alignment.Center
            ) {
                // Padding comes before placeholder() in the chain, so placeholder() applies to the
                // area left after the inset; aspectRatio(1f) keeps that area square within the
                // outer box.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .fillMaxSize()
                        .padding(LocalTheme.dimen.myStickersPacksLayoutBigAvatarPadding)
                        .placeholder()
                )
            }
            // Twelve spaces make the button label slightly wider than the ten-space label in the
            // small variant.
            PlaceholderButton(
                modifier = Modifier.padding(horizontal = LocalTheme.dimen.myStickersPacksPlaceHolderPadding),
                text = "            ",
                before = {
                    Row {
                        PlaceholderIcon()
                        Spacer(Modifier.width(LocalTheme.dimen.myStickersPacksPlaceHolderIconTextWidth))
                    }
                }
            )
        }

        // Mirror of the first big card, separated from it by the theme's top padding.
        PlaceholderCard(
            modifier = Modifier.padding(top = LocalTheme.dimen.myStickersPacksPlaceHolderPaddingTop)
        ) {
            Box(
                modifier = Modifier
                    .size(LocalTheme.dimen.myStickersPacksBigListAvatarSize),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .fillMaxSize()
                        .padding(LocalTheme.dimen.myStickersPacksLayoutBigAvatarPadding)
                        .placeholder()
                )
            }
            PlaceholderButton(
                modifier = Modifier.padding(horizontal = LocalTheme.dimen.myStickersPacksPlaceHolderPadding),
                text = "            ",
                before = {
                    Row {
                        PlaceholderIcon()
                        Spacer(Modifier.width(LocalTheme.dimen.myStickersPacksPlaceHolderIconTextWidth))
                    }
                }
            )
        }
    }
}

/**
 * Wraps the caller's content in a Card with the theme's corner size and elevation; the Column
 * makes the caller's children stack vertically, and the modifier is applied to the Card only.
 */
@Composable
private fun PlaceholderCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            CornerSize(LocalTheme.dimen.myStickersPackCardCornerSize)
        ),
        elevation = LocalTheme.dimen.myStickersPackCardElevation
    ) {
        Column {
            content()
        }
    }
}

/**
 * Renders the small skeleton inside MyStickersPacksTheme and a Surface for the design preview.
 */
@Preview
@Composable
private fun StickersPacksPlaceholderSmallPreview() {
    MyStickersPacksTheme {
        Surface {
            SmallStickersPacksPlaceholder()
        }
    }
}

/**
 * Renders the big skeleton inside the same theme and Surface wrapping as the small preview.
 */
@Preview
@Composable
private fun StickersPacksPlaceholderBigPreview() {
    MyStickersPacksTheme {
        Surface {
            BigStickersPacksPlaceholder()
        }
    }
}
