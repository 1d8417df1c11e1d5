/*
 * Draws a red-tinted delete-pack button meant to sit inside a Row, taking its corner radius,
 * height and text style from LocalTheme. The caller's onClick is not run directly: each tap hands
 * it to ClickHelper's clickOnce. A preview shows it inside MyStickersPacksTheme.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.theme.Red500
import com.dalvero.stickermaker.common.ui.theme.red100
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

@Composable
fun RowScope.DeleteStickersPackBtn(onClick: () -> Unit) {
    val shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailAddNewStickerRound)
    // weight(1f) shares the Row's leftover width with other weighted siblings, so next to one
    // other button of weight 1f each gets half.
    val modifier =
        Modifier
            .weight(1f)
            .height(LocalTheme.dimen.myStickersPackDetailDialogButtonsHeight)
    // Only the background is overridden here; the label color comes from the Text below instead.
    val colors =
        ButtonDefaults.buttonColors(
            backgroundColor = red100,
        )
    Button(
        // Guards against repeated taps
        onClick = { ClickHelper.getInstance().clickOnce(onClick) },
        modifier = modifier,
        shape = shape,
        colors = colors,
    ) {
        Text(
            stringResource(R.string.delete_pack),
            color = Red500,
            style = LocalTheme.typography.myStickersPackButton,
        )
    }
}

@Preview
@Composable
private fun DeleteStickersPackBtnPreview() {
    MyStickersPacksTheme {
        // The RowScope receiver can only be reached inside a Row, so the preview has to wrap the
        // button in one.
        Row {
            DeleteStickersPackBtn { }
        }
    }
}
