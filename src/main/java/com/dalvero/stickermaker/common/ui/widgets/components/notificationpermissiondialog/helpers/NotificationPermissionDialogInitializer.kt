/*
 * Sets up the notification permission dialog only when the view model asks for it. It creates
 * remembered state holders and a permission-request launcher and hands them to the view model
 * through setState. It then gives the view model a listener that routes close actions back to
 * closeDialog. The caller's content runs only while showDialog is true, so the view model shows
 * the dialog by setting the state object it was given.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.helpers

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

@Composable
fun NotificationPermissionDialogInitializer(
    content: @Composable (NotificationPermissionDialogVM) -> Unit,
) {
    val vm: NotificationPermissionDialogVM = hiltViewModel()

    // When this is false, no state is remembered, no launcher is registered and no content is
    // emitted.
    if (vm.shouldInitDialog) {
        val context = LocalContext.current
        val showDialog = remember { mutableStateOf(false) }
        val showCloseButton = remember { mutableStateOf(false) }
        val dialogTypeState = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }

        val isButtonEnabled = remember { mutableStateOf(false) }

        // Hand the permission launcher and the dialog state to the view model
        vm.setState(
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { isGranted ->
                    vm.logGrantPermission(isGranted)
                    vm.openDialogs(dialogTypeState.value)
                }
            ),
            DialogState(
                context = context,
                needToShowDialog = showDialog,
                wasAlreadyDisplayed = isButtonEnabled,
                needToShowCloseBtn = showCloseButton,
                srcType = dialogTypeState
            )
        )
        // Each recomposition of this branch assigns a new listener instance.
        vm.listener = NotificationPermissionDialogListener(vm::closeDialog)

        // Build the dialog component
        if (showDialog.value) {
            vm.showCloseButton()
            content(vm)
        }
    }
}
