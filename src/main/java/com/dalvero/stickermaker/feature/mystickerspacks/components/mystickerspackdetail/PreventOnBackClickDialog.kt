/*
 * Shows a full-width dialog with two lines of text from string resources over a row of two
 * buttons, built from three composables nested in order: PreventOnBackClickDialog wraps a Column
 * holding DialogTexts and then DialogButtons. The caller's stay callback runs on dismissal (back
 * press or tap outside) and on the stay button, while exit runs only from the exit button. Sizes,
 * radii and text styles come from LocalTheme, and the preview wraps the dialog in
 * MyStickersPacksTheme.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.gray150
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.components.DialogButton
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * Keeps no state: the dialog stays on screen as long as it is composed, and neither callback
 * removes it by itself, so the caller has to stop composing it.
 */
@Composable
internal fun PreventOnBackClickDialog(stay: () -> Unit, exit: () -> Unit) {
    // With usePlatformDefaultWidth off, the platform's default dialog width no longer applies, so
    // the Surface's horizontal padding sets the side margins.
    Dialog(onDismissRequest = stay, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.padding(horizontal = LocalTheme.dimen.myStickersPackDetailDialogHorizontalPadding),
            shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailDialogButtonsRound),
            color = Color.White) {
            // The inner padding is fixed here rather than read from LocalTheme, so theme changes
            // do not affect it.
            Column(modifier = Modifier.padding(vertical = 18.dp, horizontal = 34.dp)) {
                DialogTexts()
                DialogButtons(onClickStay = stay, onClickExit = exit)
            }
        }
    }
}

/**
 * Emits two Rows with no container of its own, so it relies on the caller's Column to stack them
 * vertically.
 */
@Composable
fun DialogTexts() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalTheme.dimen.myStickersPackDetailDialogPaddingBetweenTitles),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bottom padding on the first row is the only gap between the two lines of text.
        Text(text = stringResource(id = R.string.dialog_leave_my_sticker_text), style = LocalTheme.typography.myStickersPackDialogTitle)
    }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(id = R.string.dialog_leave_my_sticker_text2), style = LocalTheme.typography.myStickersPackDialogTitle)
    }
}

/**
 * The exit button is placed first, on the left, and the stay button second.
 */
@Composable
fun DialogButtons(onClickStay: () -> Unit, onClickExit: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons share text style, corner radius and height; only colors, label and callback
        // differ.
        DialogButton(
            backgroundColor = gray150,
            textColor = black100,
            text = stringResource(id = R.string.dialog_sticker_pack_exit_btn_text),
            textStyle = LocalTheme.typography.myStickersPackDialogButton,
            cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
            height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight,
            onClick = onClickExit)

        Spacer(Modifier.width(LocalTheme.dimen.myStickersPackDetailDialogDistanceBetweenButtons))

        // The stay button gets the green fill with white text, while exit uses gray with dark
        // text.
        DialogButton(
            backgroundColor = green200,
            textColor = Color.White,
            text = stringResource(id = R.string.dialog_sticker_pack_stay_btn_text),
            textStyle = LocalTheme.typography.myStickersPackDialogButton,
            cornerRadius = LocalTheme.dimen.myStickersPackDetailAddNewStickerRound,
            height = LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight,
            onClick = onClickStay)
    }
}

/**
 * Passes no-op callbacks, so taps in the preview do nothing.
 */
@Composable
@Preview
private fun DeletePackBtnPreview() {
    MyStickersPacksTheme {
        PreventOnBackClickDialog(stay = {}, exit = {})
    }
}
