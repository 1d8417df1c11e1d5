/*
 * Draws an "add sticker" image inside a Row and sends its clicks to a callback supplied by the
 * caller. One flag, isBigButton, picks both the drawable and the analytics event that goes with
 * the click. Along with the event, the callback receives the pack, an optional state holder and
 * the name of the action type. A preview shows the small variant in a width-limited Row.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.components.getImgModifier
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ActionType
import com.dalvero.stickermaker.feature.mystickerspacks.R
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * The image is sized and padded by getImgModifier using the theme's sticker padding. A click
 * passes pack and state through unchanged, and state is null unless the caller sets it. It also
 * passes actionType.name, so the callback gets the enum constant's name as a String.
 */
@Composable
fun RowScope.AddMyNewStickerBtn(
    onClick: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
    state: MutableState<Boolean>? = null,
    imgSize: Dp,
    isBigButton: Boolean = false,
    pack: StickersPack,
    actionType: ActionType
) = CommonUiWidgetsTheme {
    Image(
        painter = painterResource(
            if (isBigButton) R.drawable.ic_add_new_sticker_big else R.drawable.ic_add_new_sticker
        ),
        contentDescription = "",
        modifier = getImgModifier(
            imgSize,
            isBigButton,
            verticalPadding = LocalTheme.dimen.stickerPaddingVertical,
            horizontalPadding = LocalTheme.dimen.stickerPaddingHorizontal,
        ).clickable {
            // With isBigButton=true the event is ADD_STICKER_CLICK; otherwise it is
            // CREATE_NEW_STICKER_FROM_PACK.
            onClick(
                pack,
                state,
                if (isBigButton) AnalyticsEvent.ADD_STICKER_CLICK else AnalyticsEvent.CREATE_NEW_STICKER_FROM_PACK,
                actionType.name
            )
        },
        contentScale = ContentScale.FillWidth
    )
}

@Preview
@Composable
fun StickerAddNewPreview() = MyStickersPacksTheme {
    // The Row's width is held between 100 and 150 dp.
    Row(Modifier.widthIn(100.dp, 150.dp)) {
        // isBigButton keeps its default of false, so the preview shows ic_add_new_sticker with a
        // 33 dp size, and its click does nothing.
        AddMyNewStickerBtn(
            { _, _, _,_ -> },
            pack = StickersPack(
                identifier = "0b7c8c29-71f0-44db-9af2-927302a334cd",
                title = "Bad Boy",
                isAddedToWhatsApp = false
            ),
            imgSize = 33.dp,
            actionType = ActionType.CREATE_STICKERS_PACK,
        )
    }
}
