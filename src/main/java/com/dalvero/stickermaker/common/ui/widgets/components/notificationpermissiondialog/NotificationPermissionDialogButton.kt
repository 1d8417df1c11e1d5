/*
 * Lays out the notification permission dialog's confirm button: a padded Row holding one
 * DialogButton with a localized label, styled from fixed colors and theme values. The click
 * callback is passed straight through to the button.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.components.DialogButton
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * onClick defaults to a no-op, so the preview and any caller without an action can leave it out.
 */
@Composable
fun NotificationPermissionDialogButton(onClick: () -> Unit = { }) {
    // Top padding is zero, while start, end and bottom all reuse the horizontal padding dimension.
    // That leaves no gap above the button and equal margins on its other three sides.
    Row(
        modifier = Modifier.padding(
            start = LocalTheme.dimen.permissionDialogButtonsHorizontalPadding,
            top = 0.dp,
            end = LocalTheme.dimen.permissionDialogButtonsHorizontalPadding,
            bottom = LocalTheme.dimen.permissionDialogButtonsHorizontalPadding
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Background and text colors are fixed values, while text style, corner radius and height
        // come from LocalTheme.
        DialogButton(
            backgroundColor = green200,
            textColor = Color.White,
            text = stringResource(R.string.notification_button),
            textStyle = LocalTheme.typography.permissionDialogButtonText,
            cornerRadius = LocalTheme.dimen.permissionDialogButtonCornerRound,
            height = LocalTheme.dimen.permissionDialogButtonsHeight,
            onClick = onClick
        )
    }
}

/**
 * Renders the button inside CommonUiWidgetsTheme with its default no-op click handler.
 */
@Preview(showSystemUi = true)
@Composable
private fun NotificationPermissionButtonPreview() = CommonUiWidgetsTheme {
    NotificationPermissionDialogButton()
}
