/*
 * Draws a drawable resource stretched to fill a full-width box whose height comes from the theme's
 * permissionDialogImageBigBox dimension.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun NotificationPermissionDialogImage(imageRes: Int) {
    // The box and the image use the same themed width and height, so the image covers the box
    // exactly and the TopStart alignment has no visible effect.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalTheme.dimen.permissionDialogImageBigBox),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds scales width and height separately, so an image whose aspect ratio differs
        // from the box is stretched, not cropped.
        Image(
            painter = painterResource(imageRes),
            contentDescription = "NotificationBackground",
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalTheme.dimen.permissionDialogImageBigBox),
            contentScale = ContentScale.FillBounds
        )
    }
}
