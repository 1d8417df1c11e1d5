/*
 * Declares the calls that open the sticker library, the crop screen and the sticker editor; each
 * call launches through a launcher supplied by the caller, so the result comes back to that
 * composable.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

interface StickerEditorManager {

    fun openStickerLibrary(contract: ManagedActivityResultLauncher<Intent, ActivityResult>)
    fun openCropImageEditor(contract: ManagedActivityResultLauncher<Intent, ActivityResult>,uri: Uri)
    /**
     * In the shown implementation, uri.path and absolutePath go into separate extras, and onError
     * runs only after a failed launch has been logged.
     */
    fun openStickerImageEditor(contract: ManagedActivityResultLauncher<Intent, ActivityResult>, absolutePath:String,uri:Uri, onError: () -> Unit)
}
