/*
 * Shows a centered modal that asks the user for a permission, with text chosen by permission type
 * and by whether the permission is denied for good. PermissionDialog builds the window and a white
 * rounded card holding DialogTexts and a single accept button, with a close icon over the card's
 * top-end corner. Accepting calls onAccept, while a back press, an outside tap or the close icon
 * all call onDismiss. Sizes and text styles come from LocalTheme, so callers must provide it, as
 * the preview does with ImagePickerTheme.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.permissiondialog

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.components.DialogButton
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.feature.imageeditor.R
import com.dalvero.stickermaker.feature.imageeditor.theme.ImagePickerTheme
import com.dalvero.stickermaker.feature.imageeditor.theme.LocalTheme

@Composable
internal fun PermissionDialog(
    onAccept: () -> Unit = {},
    onDismiss: () -> Unit = {},
    permissionType: PermissionType,
    isPermissionForeverDenied: Boolean
) {
    // Turning off usePlatformDefaultWidth drops the platform's dialog width limit, so the card's
    // own 80% screen width below takes effect.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        (LocalView.current.parent as DialogWindowProvider).window.setGravity(Gravity.CENTER)
        // The Box lets the close icon overlap the card: the card fills the Box, and the icon is
        // aligned to its top-end corner, inside the card's outer padding.
        Box(contentAlignment = Alignment.TopStart) {
            Surface(
                modifier = Modifier
                    .padding(LocalTheme.dimen.permissionDialogPadding)
                    .width(screenWidth * .8f),
                color = Color.White,
                shape = RoundedCornerShape(LocalTheme.dimen.permissionDialogRound)
            ) {
                Column {
                    // Title and description sit directly in the Column, above the button row.
                    DialogTexts(isPermissionForeverDenied, permissionType)
                    DialogButton(onClick = onAccept)
                }
            }
            val closeBtnPainter = painterResource(R.drawable.ic_dialog_close_btn)
            Image(
                modifier = Modifier
                    .size(LocalTheme.dimen.permissionCloseButtonHeight)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // The close icon reuses onDismiss, so closing by icon and by back press or
                        // outside tap behave the same.
                        onDismiss()
                    },
                painter = closeBtnPainter,
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Composable
fun DialogTexts(isPermissionForeverDenied: Boolean, permissionType: PermissionType) {
    // Both strings come from helpers that take the same two inputs, so a forever-denied state can
    // show different text for the same permission type.
    val dialogTitle = getPermissionDialogTitle(permissionType, isPermissionForeverDenied)
    val dialogDescription =
        getPermissionDialogDescription(permissionType, isPermissionForeverDenied)
    Text(
        text = dialogTitle,
        modifier = Modifier
            .padding(bottom = LocalTheme.dimen.permissionDialogTitlePadding),
        style = LocalTheme.typography.permissionDialogTitle
    )
    Text(
        text = dialogDescription,
        style = LocalTheme.typography.permissionDialogDescription
    )
}

@Composable
fun DialogButton(onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.padding(
            horizontal = LocalTheme.dimen.permissionDialogButtonsHorizontalPadding
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // This call passes colors, style and size, which the local one-argument DialogButton does
        // not accept, so it resolves to the imported shared DialogButton rather than calling
        // itself.
        DialogButton(
            backgroundColor = green200,
            textColor = Color.White,
            text = stringResource(R.string.dialog_permission_ok_btn_text),
            textStyle = LocalTheme.typography.permissionDialogButtonText,
            cornerRadius = LocalTheme.dimen.permissionDialogButtonCornerRound,
            height = LocalTheme.dimen.permissionDialogButtonsHeight,
            onClick = onClick
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PermissionDialogPreview() {
    // The theme wrapper supplies LocalTheme, which the dialog reads for every dimension and text
    // style.
    ImagePickerTheme {
        // The preview relies on the default no-op callbacks and shows the gallery case that is not
        // yet denied for good.
        PermissionDialog(
            permissionType = PermissionType.GALLERY,
            isPermissionForeverDenied = false
        )
    }
}
