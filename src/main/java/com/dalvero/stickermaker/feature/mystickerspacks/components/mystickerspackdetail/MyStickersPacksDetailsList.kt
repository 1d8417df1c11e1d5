/*
 * Renders one sticker pack's detail screen as a fixed-column lazy grid: an ad slot, then either a
 * header (preview mode) or a pack-name text field (edit mode), then an add-sticker button, then
 * one cell per sticker. The isEditMode flag chooses which pack state feeds the grid:
 * stickersPackOnEdit while editing, stickersPackOnSave otherwise. Sticker cells forward an id,
 * index or image to the optional handlers, and a null handler makes that action do nothing.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.utils.centerItem
import com.dalvero.stickermaker.common.ui.utils.isTablet
import com.dalvero.stickermaker.common.ui.widgets.components.StickersPackDetailHeader
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ActionType
import com.dalvero.stickermaker.feature.mystickerspacks.components.common.MyStickerImage
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack.AddMyNewStickerBtn
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * Reading the two packs' .value inside the grid content makes this composable recompose whenever
 * the caller replaces either pack.
 */
@Composable
fun MyStickersPackDetailList(
    activity: Activity,
    padding: PaddingValues,
    onTextFieldFocusChange: (Boolean) -> Unit,
    stickersPackOnEdit: MutableState<StickersPack>,
    stickersPackOnSave: MutableState<StickersPack>,
    isEditMode: Boolean = false,
    deleteSticker: ((Int) -> Unit)? = null,
    editSticker: ((Int, String) -> Unit)? = null,
    clickSticker: ((Int) -> Unit)? = null,
    changePackNameText: MutableState<Boolean>? = null,
    createNewSticker: (
        stickersPackForCreateSticker: StickersPack,
        changeStickersPackAnimationVisibility: MutableState<Boolean>?,
        eventName: AnalyticsEvent,
        actionType: String,
    ) -> Unit,
) {
    // Tablets show four stickers per row, phones three
    val columnCount = if (LocalContext.current.isTablet()) 4 else 3

    LazyVerticalGrid(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(Color.White),
        columns = GridCells.Fixed(columnCount),
        contentPadding = PaddingValues(top = LocalTheme.dimen.myStickersPackDetailContentTopBottomPadding),
    ) {

        // The ad slot is added in both modes, and isEditMode is passed to it unchanged.
        centerItem { AdView(isEditMode, activity) }

        // This item is always added to the grid, but in edit mode its content is empty.
        centerItem {
            if (!isEditMode) {
                StickersPackDetailHeader()
            }
        }

        // Edit mode adds the name field, bound to stickersPackOnEdit and the changePackNameText
        // flag. Focus changes go back to the caller through onTextFieldFocusChange.
        if (isEditMode) {
            centerItem {
                MyStickersPackDetailTextField(
                    stickersPackOnEdit,
                    changePackNameText,
                    onTextFieldFocusChange
                )
            }
        }

        // A plain item takes a single cell, so the stickers continue in the same row after the
        // button. For example, with three columns the first row holds the button and the first two
        // stickers.
        item {
            Row(
                modifier = Modifier.padding(LocalTheme.dimen.myStickersPackDetailContentVerticalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The button gets the same pack that the sticker cells show. The action type tells
                // createNewSticker which of the two modes it was called from.
                AddMyNewStickerBtn(
                    onClick = createNewSticker,
                    imgSize = LocalTheme.dimen.myStickersPackDetailStickerBackgroundSize,
                    isBigButton = true,
                    pack = if (isEditMode) stickersPackOnEdit.value else stickersPackOnSave.value,
                    actionType = if (isEditMode) ActionType.STICKERS_PACK_DETAIL_EDIT else ActionType.STICKERS_PACK_DETAIL_PREVIEW,
                )
            }
        }

        // The list comes from the same mode-selected pack as the button, so the cells never mix
        // edited and saved data. The index is the position in this list.
        itemsIndexed(
            if (isEditMode) stickersPackOnEdit.value.stickers else stickersPackOnSave.value.stickers,
        ) { index, itemSticker ->
            Row(
                modifier = Modifier.padding(LocalTheme.dimen.myStickersPackDetailContentVerticalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // deleteSticker receives the sticker's id, while editSticker and clickSticker
                // receive its index. Clicks are dropped in edit mode, even when clickSticker is
                // set.
                MyStickerImage(
                    stickerDto = itemSticker,
                    isEditMode = isEditMode,
                    deleteSticker = { deleteSticker?.invoke(itemSticker.id) },
                    editSticker = { editSticker?.invoke(index, itemSticker.image) },
                    clickSticker = { if (!isEditMode) clickSticker?.invoke(index) },
                    withButtons = true,
                    withBackground = true,
                    imageSize = LocalTheme.dimen.myStickersPackDetailStickerSize,
                    imageBackgroundSize = LocalTheme.dimen.myStickersPackDetailStickerBackgroundSize,
                )
            }
        }
    }
}

@Preview
@Composable
private fun MyStickersPacksVerticalListPreview() {
    MyStickersPacksTheme {}
}
