/*
 * Bundles what the image-picker dialog works with: a coroutine scope and activity, launchers for
 * camera, gallery, sticker library and permission requests, the bottom sheet, and navigation. Its
 * MutableState fields hold the denied-dialog flag, the pending permission type and the picker
 * visibility, so every holder of this object reads and updates the same values.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType

import kotlinx.coroutines.CoroutineScope

/**
 * Copies made with copy() keep the same MutableState and launcher instances, and actionType,
 * defaulting to "NONE", is the only property that can be reassigned.
 */
data class ImgPickerState @OptIn(ExperimentalMaterialApi::class) constructor(
    val scope: CoroutineScope,
    val activity: Activity,
    val showDeniedDialog: MutableState<Boolean>,
    val permissionType: MutableState<PermissionType>,
    val cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val galleryContract: ManagedActivityResultLauncher<String, Uri?>,
    val stickerLibraryContract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val permissionContract: ManagedActivityResultLauncher<String, Boolean>,
    val imagePickerState: ModalBottomSheetState?,
    val isVisibleImagePicker: MutableState<Boolean>,
    val navigation: AppNavigator,
    var actionType: String = "NONE"
)
