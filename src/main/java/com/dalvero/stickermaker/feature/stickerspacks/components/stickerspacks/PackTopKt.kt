/*
 * Draws the top row of a stickers pack. The pack title sits at the start, and a label is pinned to
 * the top-end corner of the same Box. That label shows the added string when the pack's
 * isAddedToWhatsApp flag is set, and the free string otherwise, each with its own theme style. A
 * preview renders the row with one entry from the fake data list.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.feature.stickerspacks.theme.LocalTheme

@Composable
fun PackTop(
  stickersPack: StickersPack
) {
  // Only start, top and end padding come from the theme; no bottom padding is set, so spacing
  // below the row is left to whatever contains it.
  Box(
    Modifier
      .fillMaxWidth()
      .padding(
        start = LocalTheme.dimen.stickersPacksTitleHorizontalPadding,
        top = LocalTheme.dimen.stickersPacksTitleTopPadding,
        end = LocalTheme.dimen.stickersPacksTitleHorizontalPadding
      )
  ) {
    Text(
      text = stickersPack.title,
      style = LocalTheme.typography.stickersPackRecommendPackTitleText,
    )
    // Exactly one status label is drawn. Both branches share the TopEnd alignment and differ only
    // in the string and text style.
    if (stickersPack.isAddedToWhatsApp) {
      Text(
        text = stringResource(R.string.added),
        modifier = Modifier.align(
          Alignment.TopEnd,
        ),
        style = LocalTheme.typography.stickersPackRecommendPackAddedText,
      )
    } else {
      Text(
        text = stringResource(R.string.free),
        modifier = Modifier.align(
          Alignment.TopEnd,
        ),
        style = LocalTheme.typography.stickersPackRecommendPackPriceText,
      )
    }
  }
}

@Preview
@Composable
fun PackTopPreview() {
  // Index 2 is the third entry, so the fake list must hold at least three packs or the preview
  // fails with an out-of-bounds error.
  PackTop(stickersPack = FakeDataProvider.fakeStickersPacksList[2])
}
