/*
 * Shows a warning dialog for a pack that has only one sticker left, where deleting that sticker
 * deletes the whole pack. DeleteLastStickerDialog places the content inside a Dialog on a white,
 * rounded Surface. The content shows a title, a description and two buttons. Close, back press and
 * outside taps all call close, while Delete calls delete. The dialog holds no state of its own, so
 * the caller decides when to show it and how to handle each callback.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.gray150
import com.dalvero.stickermaker.common.ui.theme.red100
import com.dalvero.stickermaker.common.ui.widgets.components.DialogButton
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * The dialog stays on screen for as long as this composable is composed, so the caller's close
 * handler must stop composing it or it will not go away.
 */
@Composable
fun DeleteLastStickerDialog(close: () -> Unit, delete: (PreventDialogType?) -> Unit) {
    // Dismissal uses the same callback as the Close button, so dismissing can never trigger a
    // delete.
    Dialog(onDismissRequest = close) {
        Surface(
            shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailDialogButtonsRound),
            color = Color.White
        ) {
            // The content takes its arguments in the reverse order (delete, then close), but the
            // two lambda types differ, so swapping them fails to compile.
            DeleteLastStickerDialogContent(delete, close)
        }
    }
}

/**
 * "Only one sticker" body: deleting the last sticker deletes the pack, so delete is reported as
 * DELETE_STICKERS_PACK; keeping it calls close.
 */
@Composable
fun DeleteLastStickerDialogContent(delete: (PreventDialogType?) -> Unit, close: () -> Unit) {
    Column(modifier = Modifier.padding(LocalTheme.dimen.myStickersPackDetailDialogPadding)) {
        Text(text = stringResource(R.string.dialog_only_one_sticker_title), style = LocalTheme.typography.myStickersPackDialogTitle)
        Text(
            text = stringResource(R.string.dialog_only_one_sticker_text),
            modifier = Modifier.padding(top = LocalTheme.dimen.myStickersPackDetailDialogPaddingBetweenTitles),
            style = LocalTheme.typography.myStickersPackDialogDescription
        )
        // The Close and Delete buttons sit side by side in one full-width row, with Close first
        // and a fixed spacer between them.
        Row(modifier = Modifier.fillMaxWidth().padding(top = LocalTheme.dimen.myStickersPackDetailDialogButtonsTopPadding)) {
            DialogButton(
                backgroundColor = gray150, textColor = black100, text = stringResource(R.string.close),
                textStyle = LocalTheme.typography.myStickersPackDialogButton,
                cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
                height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight, onClick = close
            )
            Spacer(Modifier.width(LocalTheme.dimen.myStickersPackDetailDialogDistanceBetweenButtons))
            // The label comes from another module's resources, so this file depends on that
            // module. Its lambda always passes a fixed non-null type, even though the parameter
            // allows null.
            DialogButton(
                backgroundColor = red100, textColor = Color.White,
                text = stringResource(com.dalvero.stickermaker.feature.imageeditor.old.R.string.delete),
                textStyle = LocalTheme.typography.myStickersPackDialogButton,
                cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
                height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight,
                onClick = { delete(PreventDialogType.DELETE_STICKERS_PACK) }
            )
        }
    }
}

/**
 * The preview passes no-op lambdas, so tapping either button or dismissing does nothing.
 */
@Preview
@Composable
private fun DeletePackBtnPreview() {
    MyStickersPacksTheme {
        DeleteLastStickerDialog({}, {})
    }
}
