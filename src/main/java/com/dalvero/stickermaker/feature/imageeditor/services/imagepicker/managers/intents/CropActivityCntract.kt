/*
 * Returns a launcher for the plain start-activity-for-result contract that is kept across
 * recompositions; the caller launches it with an Intent and receives the ActivityResult in
 * onResult.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.intents

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Must be called during composition, like any other remember-based call.
 */
@Composable
fun getStickerEditorContract(
    onResult: (ActivityResult) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(), onResult = onResult
    )
