/*
 * Keeps two shared composable lambdas for the notification permission dialog; the parameterless
 * one passes the view-model one to NotificationPermissionDialogInitializer.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.runtime.Composable

import com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.helpers.NotificationPermissionDialogInitializer
import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM

/**
 * A null state in the view model throws NullPointerException here.
 */
internal val notificationPermissionDialogLambda1: @Composable (NotificationPermissionDialogVM) -> Unit = {
    NotificationPermissionDialogUi(it.listener, it.state!!)
}
internal val notificationPermissionDialogLambda2: @Composable () -> Unit = {
    NotificationPermissionDialogInitializer(notificationPermissionDialogLambda1)
}
