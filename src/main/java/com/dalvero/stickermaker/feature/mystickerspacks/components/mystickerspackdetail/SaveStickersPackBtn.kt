/*
 * Builds the orange save button for the pack detail screen. It is an extension on RowScope, so it
 * can only be placed inside a Row, and its size and corner radius come from LocalTheme dimensions.
 * The preview wraps it in MyStickersPacksTheme and a Row so it renders the same way it does on the
 * screen.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.theme.orange100
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

@Composable
@Suppress("NoMultipleSpaces")
fun RowScope.SaveStickersPackBtn(onClick: () -> Unit) {
    // weight(1f) splits the Row's leftover width with other weighted siblings. For example, next
    // to one other weight-1 button, each button gets half.
    Button(
        modifier =
        Modifier
            .weight(1f)
            .height(LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight),
        // Guards against repeated taps triggering the save more than once
        onClick = { ClickHelper.getInstance().clickOnce(onClick) },
        shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailAddNewStickerRound),
        colors = ButtonDefaults.buttonColors(backgroundColor = orange100)
    ) {
        // Centred white small label with the localized save-pack text.
        StyledText(
            text = stringResource(R.string.save_pack),
            textAlign = TextAlign.Center,
            style = whiteSmall
        )
    }
}

@Preview
@Composable
private fun SaveStickersPackBtnPreview() {
    MyStickersPacksTheme {
        Row {
            // The trailing lambda is an empty onClick, so tapping in the preview does nothing.
            SaveStickersPackBtn {}
        }
    }
}
