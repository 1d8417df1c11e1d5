/*
 * Composes a modal confirmation card with a title above a row of two buttons, close then delete,
 * taking every size and text style from LocalTheme. The dialog holds no visibility state of its
 * own and shows for as long as the caller composes it. Each callback must therefore lead the
 * caller to stop composing it for the dialog to go away.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.gray150
import com.dalvero.stickermaker.common.ui.theme.red100
import com.dalvero.stickermaker.common.ui.widgets.components.DialogButton
import com.dalvero.stickermaker.feature.imageeditor.old.R
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme

/**
 * Confirms a deletion (a sticker or the whole pack): close and dismissing call onClickNo, the red
 * delete button calls onClickYes.
 */
@Composable
fun DeleteStickerPackDialog(title: String, onClickNo: () -> Unit, onClickYes: () -> Unit) {
    // Dismiss requests, such as back or a tap outside, go to the same callback as the close
    // button, so dismissing counts as a no.
    Dialog(onDismissRequest = onClickNo) {
        Surface(shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailDialogButtonsRound), color = Color.White) {
            Column(modifier = Modifier.padding(LocalTheme.dimen.myStickersPackDetailDialogPadding)) {
                Text(text = title, style = LocalTheme.typography.myStickersPackDialogTitle)
                Row(modifier = Modifier.fillMaxWidth().padding(top = LocalTheme.dimen.myStickersPackDetailDialogButtonsTopPadding)) {
                    // The close label comes from the common UI module's strings, while the delete
                    // label comes from the editor module's R, so the two texts live in different
                    // resource sets.
                    DialogButton(
                        backgroundColor = gray150, textColor = black100, text = stringResource(com.dalvero.stickermaker.common.ui.R.string.close),
                        textStyle = LocalTheme.typography.myStickersPackDialogButton,
                        cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
                        height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight, onClick = onClickNo
                    )
                    // Both buttons share corner radius, height and text style, so only colour and
                    // label tell them apart; the spacer sets the gap between them.
                    Spacer(Modifier.width(LocalTheme.dimen.myStickersPackDetailDialogDistanceBetweenButtons))
                    DialogButton(
                        backgroundColor = red100, textColor = Color.White, text = stringResource(R.string.delete),
                        textStyle = LocalTheme.typography.myStickersPackDialogButton,
                        cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
                        height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight, onClick = onClickYes
                    )
                }
            }
        }
    }
}
