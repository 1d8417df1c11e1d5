package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

@Composable
fun DeleteLastStickerDialog(close: () -> Unit, delete: (PreventDialogType?) -> Unit) {
    // Back press or tapping outside calls close without ever invoking delete.
    Dialog(onDismissRequest = close) {
        Surface(
            shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailDialogButtonsRound),
            color = Color.White
        ) {
            // The content takes delete first and close second, the reverse of this function's
            // parameter order.
            DeleteLastStickerDialogContent(delete, close)
        }
    }
}

@Preview
@Composable
private fun DeletePackBtnPreview() {
    // The dialog reads LocalTheme.dimen, so the preview supplies it through MyStickersPacksTheme.
    MyStickersPacksTheme {
        DeleteLastStickerDialog({}, {})
    }
}
