/*
 * Shows a loading dialog that blocks the screen: LoadingDialog wraps the initializer content in
 * CommonUiWidgetsTheme, and that content shows LoadingDialogUi, a Dialog holding the spinner that
 * back press and outside taps cannot close.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.loadingdialog

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme

@Composable
fun LoadingDialog() {
    CommonUiWidgetsTheme(
        content = ComposableSingletonsLoadingDialogKt.loadingDialogInitializerContent
    )
}

@Composable
fun LoadingDialogUi() {
    // With both flags off and an empty onDismissRequest, the dialog stays up until its caller
    // drops it from composition.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
    Dialog(
        onDismissRequest = {},
        properties = dialogProperties,
        content = ComposableSingletonsLoadingDialogKt.loadingSpinnerContent
    )
}

@Preview(
    showBackground = true,
)
@Composable
private fun LoadingDialogPreview() {
    Row {
        LoadingDialogUi()
    }
}
