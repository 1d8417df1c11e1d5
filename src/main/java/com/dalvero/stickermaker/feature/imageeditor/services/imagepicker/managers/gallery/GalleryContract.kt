/*
 * Creates a GetContent launcher and keeps it across recompositions. It takes a MIME type as input
 * and passes onResult the chosen content uri, or null on cancel.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Must be called during composition, like any composable.
 */
@Composable
fun getGalleryContract(onResult: (Uri?) -> Unit): ManagedActivityResultLauncher<String, Uri?> {
    return rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(), onResult)
}
