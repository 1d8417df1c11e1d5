/*
 * Shows a close-button image in the top-end corner of the enclosing Box and fades it in or out as
 * the DialogState's needToShowCloseBtn flag changes. Taps go to the caller's onClick. The caller
 * owns the state and decides when the flag flips; this code only reads it.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.notificationpermissiondialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

/**
 * Being a BoxScope extension, it can only be placed inside a Box, and it gets the align modifier
 * for that Box.
 */
@Composable
fun BoxScope.NotificationPermissionCloseBtn(state: DialogState, onClick: () -> Unit) {
    // Reading .value during composition ties visibility to the flag, so each change runs a 2000 ms
    // fade. The alignment is on the wrapper, so the image keeps its corner during the animation.
    AnimatedVisibility(
        visible = state.needToShowCloseBtn.value,
        modifier = Modifier.align(Alignment.TopEnd),
        enter = fadeIn(tween(2000)),
        exit = fadeOut(tween(2000))
    ) {
        // The image is sized as a square from the theme dimension, and FillWidth scales the
        // drawable to that width.
        Image(
            painter = painterResource(R.drawable.ic_dialog_close_btn),
            contentDescription = "",
            modifier = Modifier
                .size(LocalTheme.dimen.permissionCloseButtonHeight)
                .clickable { onClick() },
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun NotificationPermissionCloseBtnPreview() = Box(contentAlignment = Alignment.TopStart) {
    // All flags start false, so the button stays hidden in this preview. The Box's TopStart
    // alignment is overridden by the button's own TopEnd.
    NotificationPermissionCloseBtn(
        state = DialogState(
            context = LocalContext.current,
            wasAlreadyDisplayed = remember { mutableStateOf(false) },
            needToShowCloseBtn = remember { mutableStateOf(false) },
            needToShowDialog = remember { mutableStateOf(false) },
            srcType = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
        ),
        onClick = {}
    )
}
