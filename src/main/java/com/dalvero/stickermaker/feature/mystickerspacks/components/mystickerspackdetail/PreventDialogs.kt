/*
 * Shows at most one confirmation dialog, picked by the value in activePreventDialog, and routes
 * that dialog's yes/no answers to onClickYes or onClickNo. The state is read here but never
 * written, so the caller owns it and must set it back to NONE to close the dialog.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.elrivik.maker.common.data.entities.Sticker
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType

@Composable
fun PreventDialogs(
    stickers: List<Sticker>,
    activePreventDialog: MutableState<PreventDialogType>,
    onClickYes: () -> Unit,
    onClickNo: () -> Unit,
) {
    // Reading .value during composition means any change to the state recomposes this block and
    // swaps the dialog shown.
    when (activePreventDialog.value) {
        // Staying on the screen counts as "no", and leaving counts as "yes".
        PreventDialogType.BACK ->
            PreventOnBackClickDialog(
                stay = { onClickNo() },
                exit = { onClickYes() }
            )

        PreventDialogType.DELETE_STICKERS_PACK ->
            DeleteStickerPackDialog(
                stringResource(R.string.dialog_delete_pack_title),
                onClickNo = onClickNo,
                onClickYes = { onClickYes() }
            )

        PreventDialogType.DELETE_STICKER -> {
            // With 3 stickers, the generic delete dialog appears with the sticker title. With 1 or
            // 0 stickers, the last-sticker dialog appears instead.
            if (stickers.size > 1)
                DeleteStickerPackDialog(
                    stringResource(R.string.dialog_delete_sticker_title),
                    onClickNo = onClickNo,
                    onClickYes = { onClickYes() }
                )
            else DeleteLastStickerDialog(close = onClickNo, delete = { onClickYes() })
        }

        // NONE draws nothing, so no dialog is on screen.
        PreventDialogType.NONE ->
            Unit
    }
}
