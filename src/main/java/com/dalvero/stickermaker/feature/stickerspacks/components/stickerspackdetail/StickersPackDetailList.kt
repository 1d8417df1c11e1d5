/*
 * Shows a sticker pack's stickers in a white grid with a fixed number of columns, under a banner
 * ad and a spacer, all inside StickersPacksTheme. Spacing comes from LocalTheme.dimen, read within
 * that theme. A sticker click reports only its index to the caller, which must look the sticker up
 * itself.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.utils.centerItem
import com.dalvero.stickermaker.common.ui.utils.isTablet
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdView
import com.dalvero.stickermaker.core.R
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.feature.stickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.stickerspacks.theme.StickersPacksTheme

@Composable
fun StickersPackDetailList(
    activity: Activity,
    pack: StickersPack? = null,
    onItemClick: (position: Int) -> Unit = {}
) {
    StickersPacksTheme {

        val ctx = LocalContext.current
        // Tablets get four columns and other devices three, which also sets how wide each sticker
        // cell is.
        val cells = if (ctx.isTablet()) 4 else 3
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = cells),
            modifier = Modifier.background(Color.White),
            contentPadding = PaddingValues(
                top = LocalTheme.dimen.stickersPackAdViewPadding,
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        ) {

            // The banner is emitted first, ahead of every sticker cell, so it sits at the top of
            // the scrolling grid.
            centerItem {
                AdView(
                    R.id.stickers_pack_banner,
                    activity = activity,
                    key = AdKey.RECOMMENDED_STICKERS_PACK_BANNER_SLOTS
                )
            }

            centerItem { ExtraBottomSpace() }

            // If the pack or its sticker list is null, no sticker cells are emitted but the banner
            // and spacer still show, and an empty list likewise gives zero cells.
            pack?.stickers?.let { stickers ->
                items(stickers.size) {
                    Box(
                        modifier = Modifier.padding(
                            LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement
                        ),
                        contentAlignment = Alignment.Center,
                        content = {
                            StickerDetailItem(
                                sticker = stickers[it],
                                onClick = { onItemClick(it) },
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Gap between the banner row and the first sticker row.
 */
@Composable
fun ExtraBottomSpace() = Spacer(modifier = Modifier.height(LocalTheme.dimen.stickersPackAdViewPadding))
