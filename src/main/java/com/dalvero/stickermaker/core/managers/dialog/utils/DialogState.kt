/*
 * Holds the Android context and Compose-observable flags that drive one dialog: whether to show
 * it, whether it was already shown, whether to show a close button, and the source of its action.
 */
package com.dalvero.stickermaker.core.managers.dialog.utils

import android.content.Context
import androidx.compose.runtime.MutableState

data class DialogState(
    val context: Context,
    val needToShowDialog: MutableState<Boolean>,
    var wasAlreadyDisplayed: MutableState<Boolean>,
    val needToShowCloseBtn: MutableState<Boolean>,
    var srcType: MutableState<DialogActionSource>,
)
