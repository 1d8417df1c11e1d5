/*
 * Emits NotificationPermissionDialog, RatingDialog and LoadingDialog in that order from a single
 * composable, so callers place all three with one call.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.widgets.components.loadingdialog.LoadingDialog
import com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.NotificationPermissionDialog
import com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.RatingDialog

@Composable
fun Dialogs() {
    NotificationPermissionDialog()
    RatingDialog()
    LoadingDialog()
}
