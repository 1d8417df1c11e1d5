/*
 * Keeps one shared composable lambda that draws NotificationPermissionDialogButton with no
 * arguments.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.runtime.Composable

internal val notificationPermissionDialogButtonLambda1: @Composable () -> Unit = {
    NotificationPermissionDialogButton()
}
