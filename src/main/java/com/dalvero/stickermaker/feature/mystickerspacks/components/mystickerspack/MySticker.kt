/*
 * Decides what one slot of a pack's sticker row shows, based on the sticker and the count it is
 * given: an add button, the sticker image or a number indicator.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.widgets.components.StickersNr
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ActionType
import com.dalvero.stickermaker.feature.mystickerspacks.components.common.MyStickerImage

@Composable
fun RowScope.MySticker(
    onClick: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
    onImageClick: (() -> Unit)? = null,
    sticker: Sticker?, count: Int, nr: Int, imgSize: Dp,
    pack: StickersPack
) {
    // When there is no sticker, the slot shows the small add button with STICKERS_PACK_PREVIEW.
    // The state stays null, so onClick gets a null state.
    if (sticker == null) {
        AddMyNewStickerBtn(
            onClick,
            pack = pack,
            imgSize = imgSize,
            actionType = ActionType.STICKERS_PACK_PREVIEW
        )
    } else if (count < 3) {
        // The image is shown only for counts 0, 1 and 2. For example, count=2 shows the image,
        // while count=3 falls through to StickersNr with nr. When onImageClick is null, tapping
        // the image does nothing.
        MyStickerImage(
            stickerDto = sticker,
            imageSize = imgSize,
            clickSticker = { onImageClick?.invoke() },
        )
    } else {
        // From the fourth slot on, the number indicator is shown instead of the image
        StickersNr(number = nr, imgSize = imgSize)
    }
}
