/*
 * Gets a Hilt-provided RatingDialogVM, wires it to Compose state, and renders the given content
 * only while the dialog-visible flag is true. On each recomposition it passes the view model a
 * DialogState built from remembered mutable states, so the view model can change visibility,
 * source type and close-button flags. When the flag is true, it installs a listener and then calls
 * content with the view model.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

@Composable
fun RateDialogInitializer(content: @Composable (RatingDialogVM) -> Unit) {
    val vm = hiltViewModel<RatingDialogVM>()
    val isDialogVisible = remember { mutableStateOf(false) }
    // This runs on every recomposition, but remember returns the same state objects each time, so
    // values set earlier persist across calls.
    vm.setState(
        DialogState(
            context = LocalContext.current,
            needToShowDialog = isDialogVisible,
            srcType = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) },
            wasAlreadyDisplayed = remember { mutableStateOf(false) },
            needToShowCloseBtn = remember { mutableStateOf(false) }
        )
    )
    if (isDialogVisible.value) {
        // A true argument becomes a close-button click and false an OK-button click; logging
        // passes straight to the view model.
        vm.listener = (
            RatingDialogListener(
                closeDialog = {
                    vm.closeDialog(if (it) DialogActionType.CLOSE_BTN_CLICK else DialogActionType.OK_BTN_CLICK)
                },
                logEvent = { tag, params ->
                    vm.logEvent(tag, params)
                }
            )
        )
        content(vm)
    }
}
