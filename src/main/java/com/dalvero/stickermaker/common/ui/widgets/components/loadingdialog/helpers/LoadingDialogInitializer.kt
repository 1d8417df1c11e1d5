/*
 * Connects the loading dialog to its view model: it gets a LoadingDialogVM from Hilt, creates
 * remembered state holders, hands them to the VM inside a DialogState, and draws content only
 * while the visibility holder is true.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.loadingdialog.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

@Composable
fun LoadingDialogInitializer(
    content: @Composable (LoadingDialogVM) -> Unit
) {
    val vm: LoadingDialogVM = hiltViewModel()
    val context = LocalContext.current
    // remember keeps these same MutableState holders across recompositions, so the VM always gets
    // the objects it was first given; visibility starts false, so nothing shows at first.
    val visibility = remember { mutableStateOf(false) }
    val dismissAction = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
    val showCloseIcon = remember { mutableStateOf(false) }
    val isOutsideClickAllowed = remember { mutableStateOf(false) }

    vm.setState(
        DialogState(
            context = context,
            needToShowDialog = visibility,
            needToShowCloseBtn = showCloseIcon,
            wasAlreadyDisplayed = isOutsideClickAllowed,
            srcType = dismissAction
        )
    )
    if (visibility.value) {
        content(vm)
    }
}
