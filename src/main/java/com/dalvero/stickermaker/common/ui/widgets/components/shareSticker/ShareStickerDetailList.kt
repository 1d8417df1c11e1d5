/*
 * Shows a pack's stickers in a white column holding a two-row grid that scrolls horizontally, and
 * passes taps on a sticker to a callback from the caller. ShareStickerDetailItem draws each cell.
 * The grid's height, padding and row spacing come from LocalTheme dimensions. A preview draws the
 * first fake pack.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * The empty default callback lets the preview call this without handling clicks.
 */
@Composable
fun ShareStickerDetailList(
    stickersPack: StickersPack,
    onItemCLick: (sticker: Sticker) -> Unit = {}
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // run makes the pack the receiver, so the stickers field can be read directly below.
        stickersPack.run {
            // Items fill the two rows column by column, so 5 stickers take 3 columns and the last
            // column holds one. Padding is set on top, end and bottom only.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier
                    .height(LocalTheme.dimen.shareStickerListHeight),
                contentPadding = PaddingValues(
                    top = LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement,
                    end = LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement,
                    bottom = LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement),
                verticalArrangement = Arrangement.spacedBy(LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement),
            ) {
                // The index is ignored. Each cell's click passes its own sticker on to
                // onItemCLick.
                itemsIndexed(stickers) { _, sticker ->
                    ShareStickerDetailItem(
                        sticker = sticker, onClick = { onItemCLick(it) }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StickersPackDetailListPreview() {
    // This indexes element 0, so the fake pack list must not be empty.
    ShareStickerDetailList(FakeDataProvider.fakeStickersPacksList[0])
}
