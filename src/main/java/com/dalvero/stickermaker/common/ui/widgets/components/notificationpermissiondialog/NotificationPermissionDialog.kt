/*
 * Shows a notification-permission prompt as a centered Compose dialog: a white rounded card
 * holding an image, texts and a confirm button, with a close button laid over it in the same box.
 * Each way out reports to the listener's closeDialog with its own DialogActionType: a dismiss
 * request for back press or an outside tap, the confirm button, or the close button. The dialog
 * does not hide itself, so the caller decides what to do with each report. The preview entry point
 * renders inside the widgets theme.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog.helpers.NotificationPermissionDialogListener
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

@Preview
@Composable
fun NotificationPermissionDialog() {
    // The dialog needs the theme, because it reads its sizes from LocalTheme.
    CommonUiWidgetsTheme {
        notificationPermissionDialogLambda2()
    }
}

@Composable
private fun NotificationPermissionDialogPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The empty lambda makes every click in the sample a no-op.
        val listener = NotificationPermissionDialogListener {}
        // The sample state gets the current context, three flags starting false and
        // DialogActionSource.None; remember keeps each of them across recompositions.
        NotificationPermissionDialogUi(
            listener,
            DialogState(
                LocalContext.current,
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
            )
        )
    }
}

@Composable
internal fun NotificationPermissionDialogUi(
    listener: NotificationPermissionDialogListener,
    state: DialogState,
) {
    // With usePlatformDefaultWidth off, the platform width cap no longer applies, so the theme
    // paddings below set the card's margins.
    Dialog(
        onDismissRequest = { listener.closeDialog(DialogActionType.BACKGROUND_BTN_CLICK) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        (LocalView.current.parent as DialogWindowProvider).window.setGravity(Gravity.CENTER)
        // The line above casts the parent view to DialogWindowProvider, which holds inside a
        // Compose Dialog, and centers the dialog window. The Box then stacks its children from the
        // top-start corner.
        Box(
            modifier = Modifier
                .padding(LocalTheme.dimen.permissionDialogContentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                modifier = Modifier.padding(LocalTheme.dimen.permissionDialogPadding),
                shape = RoundedCornerShape(LocalTheme.dimen.permissionDialogRound),
                color = Color.White,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Column order sets the layout from top to bottom: image, texts, a themed gap,
                    // then the button.
                    NotificationPermissionDialogImage(R.drawable.notification_dialog_image)
                    NotificationPermissionDialogTexts()
                    Spacer(modifier = Modifier.height(LocalTheme.dimen.permissionDialogSpace))
                    // Confirming reports OK_BTN_CLICK and leaves closing to the listener.
                    NotificationPermissionDialogButton(
                        onClick = { listener.closeDialog(DialogActionType.OK_BTN_CLICK) }
                    )
                }
            }
            // Declared after the Surface, so it is drawn over the card.
            NotificationPermissionCloseBtn(
                state = state,
                onClick = { listener.closeDialog(DialogActionType.CLOSE_BTN_CLICK) }
            )
        }
    }
}
