/*
 * Holds the callback that closes the dialog for a given action type.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.helpers

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType

data class NotificationPermissionDialogListener(
    val closeDialog: (DialogActionType) -> Unit
)
