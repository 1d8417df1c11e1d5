/*
 * Renders a clickable card for one recommended sticker pack: a header from PackTop, then a row of
 * sticker thumbnails whose last slot shows a count instead of an image. RecommendedStickersPack
 * picks the slot count from the device type, getStickerType picks a sticker or null for each slot,
 * and StickerItem draws an image for a sticker or a StickersNr count for null. Tapping the card
 * hands the pack to the navigator and then opens its detail screen.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.gray200
import com.dalvero.stickermaker.common.ui.utils.isTablet
import com.dalvero.stickermaker.common.ui.widgets.components.StickersNr
import com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImage
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.stickerspacks.theme.LocalTheme

@Composable
fun RecommendedStickersPack(
    stickersPack: StickersPack,
    navigator: AppNavigator? = null
) {
    // The whole card is the tap target. With a null navigator the click does nothing, because both
    // navigator calls are safe calls.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { goToStickerPackDetails(navigator, stickersPack) },
        shape = RoundedCornerShape(CornerSize(LocalTheme.dimen.stickersPackCardCornerSize)),
        border = BorderStroke(LocalTheme.dimen.stickersPackCardBorder, gray200),
        elevation = LocalTheme.dimen.stickersPackCardElevation,
    ) {
        with(stickersPack) {
            val context = LocalContext.current
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PackTop(this@with)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(
                        start = LocalTheme.dimen.stickersPacksCellHorizontalPadding,
                        top = LocalTheme.dimen.stickersPacksCellTopPadding,
                        end = LocalTheme.dimen.stickersPacksCellHorizontalPadding,
                        bottom = LocalTheme.dimen.stickersPacksCellBottomPadding,
                    )
                ) {
                    // Tablets show five thumbnails and phones four, and one extra slot past them
                    // is always drawn. That slot gets null, so it shows the remaining count.
                    // Example: on a phone, a pack of 10 stickers shows stickers 0 to 3, then the
                    // number 6 (10 - 4).
                    val maxImages = if (context.isTablet()) 5 else 4
                    val nrStickers = stickers.size - maxImages
                    StickerItem(getStickerType(0, maxImages, 0, this@with), nrStickers)
                    StickerItem(getStickerType(1, maxImages, 1, this@with), nrStickers)
                    StickerItem(getStickerType(2, maxImages, 2, this@with), nrStickers)
                    StickerItem(getStickerType(3, maxImages, 3, this@with), nrStickers)
                    StickerItem(getStickerType(4, maxImages, 4, this@with), nrStickers)
                    // Slot 5 is drawn only on tablets, where it is the count slot. On phones, slot
                    // 4 already fills that role.
                    if (maxImages > 4) StickerItem(getStickerType(5, maxImages, 5, this@with), nrStickers)
                }
            }
        }
    }
}

/**
 * Returns the pack's sticker at index while current is below max, and null otherwise. Every caller
 * here passes the same number as both current and index.
 */
@Composable
fun getStickerType(current:Int, max:Int, index: Int, stickersPack: StickersPack) =
    if (current < max) stickersPack.getSticker(index)
    else null

private fun goToStickerPackDetails(navigation: AppNavigator?, stickersPack: StickersPack) {
    // The pack itself is stored under STICKERS_PACK_KEY first. After that, navigation is triggered
    // with only its identifier.
    navigation?.setParcelable(ParcelableKey.STICKERS_PACK_KEY, stickersPack)
    navigation?.goToStickersPackDetail(stickersPackId = stickersPack.identifier)
}

/**
 * A non-null sticker is drawn as an image from its link. Null draws nrStickers as a number
 * instead. Both use the recommendation cell size, so every slot in the row has the same width.
 */
@Composable
private fun RowScope.StickerItem(sticker: Sticker?, nrStickers: Int) {
    if (sticker != null) StickersImage(
        link = sticker.link,
        imgSize = LocalTheme.dimen.stickersPacksRecommendationCellSize
    )
    else StickersNr(
        number = nrStickers,
        imgSize = LocalTheme.dimen.stickersPacksRecommendationCellSize)
}

@Composable
@Preview
private fun RecommendedStickersPackPreview() {
    // Previews the third fake pack with a new navigator instance.
    RecommendedStickersPack(FakeDataProvider.fakeStickersPacksList[2], AppNavigator())
}
