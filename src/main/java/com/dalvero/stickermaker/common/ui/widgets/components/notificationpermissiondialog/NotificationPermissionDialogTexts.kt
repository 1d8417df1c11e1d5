/*
 * Draws the notification permission dialog's title and description as two texts, one after the
 * other. Their strings, paddings and text styles all come from the app theme. The title takes the
 * title padding on its start, top and end sides. The description uses the same side padding but
 * its own top gap.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun NotificationPermissionDialogTexts() {
    // Both texts set bottom padding to zero, so any space below them comes from the caller's
    // layout.
    Text(
        text = stringResource(R.string.notification_popup_title),
        modifier = Modifier.padding(
            start = LocalTheme.dimen.permissionDialogPaddingTitle,
            top = LocalTheme.dimen.permissionDialogPaddingTitle,
            end = LocalTheme.dimen.permissionDialogPaddingTitle,
            bottom = 0.dp
        ),
        style = LocalTheme.typography.permissionDialogTitle
    )

    Text(
        text = stringResource(R.string.notification_description),
        modifier = Modifier.padding(
            start = LocalTheme.dimen.permissionDialogPaddingTitle,
            top = LocalTheme.dimen.permissionDialogPaddingTopDesc,
            end = LocalTheme.dimen.permissionDialogPaddingTitle,
            bottom = 0.dp
        ),
        style = LocalTheme.typography.permissionDialogDesc
    )
}
