/*
 * Builds the same kind of remembered start-activity-for-result launcher as
 * getStickerEditorContract, but passes the contract and the callback by position; each
 * ActivityResult goes to onResult.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.intents

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Each call site gets its own launcher, bound to its own callback.
 */
@Composable
fun getStickerEditorActivityContract(
    onResult: (ActivityResult) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onResult
    )
