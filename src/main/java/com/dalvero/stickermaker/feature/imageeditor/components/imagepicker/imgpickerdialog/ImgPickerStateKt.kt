/*
 * Builds the image picker's launchers, sheet and flags into a new ImgPickerState on the view
 * model, then draws content. A camera or gallery result is held in uri. On the next ON_RESUME that
 * image is taken, an interstitial is shown, and the crop editor may open. A granted permission
 * goes on to the camera or gallery, chosen by the stored permission type; a denied one opens the
 * permission dialog. Stickers saved from the editor are passed to onSuccessfullySaved.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.helpers.OnLifecycleEvent
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.getGalleryContract
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.intents.getStickerEditorContract
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM

@ExperimentalMaterialApi
@Composable
fun ImagePickerState(viewModel: ImagePickerVM,
                     navigation: AppNavigator,
                     onSuccessfullySaved: (viewModel: ImagePickerVM, stickersPack: StickersPack, actionType: String, path: String?
                     ) -> Unit, content: @Composable () -> Unit) {
    // Picked image waiting to be opened in the editor on the next resume
    var uri by remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    val coroutineScope = rememberCoroutineScope()

    // Remembered so the picker's visibility survives recomposition, even though ImgPickerState is
    // rebuilt on every pass.
    val flagState = remember { mutableStateOf(false) }
    // Backs showDeniedDialog in the state.
    val secondFlagState = remember { mutableStateOf(false) }
    // Starts at CAMERA. The permission callback reads this same state back through
    // viewModel.state.permissionType.
    val permissionTypeState = remember { mutableStateOf(PermissionType.CAMERA) }

    // Each editor result is saved through the view model, and the caller's callback then gets the
    // view model, the saved pack, the action type and the path.
    val stickerEditorContract = getStickerEditorContract { result ->
        viewModel.saveSticker(context, result) { stickersPack, actionType, path ->
            onSuccessfullySaved(viewModel, stickersPack, actionType, path)
        }
    }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && uri == null) {
            // A camera photo URI is stored only on RESULT_OK with no image pending, so a cancelled
            // capture leaves uri unchanged.
            uri = viewModel.getCameraPhotoUri()
        }
    }

    val galleryContract = getGalleryContract { pickedUri ->
        if (uri == null) {
            // A pick is dropped while an earlier image is still waiting for the resume handler.
            uri = pickedUri
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // it is the grant result, and false means the permission was refused.
        if (it.not()) {
            viewModel.openPermissionDialog()
        } else {
            // Uses the type that viewModel.state held when the request was made. Types other than
            // CAMERA and GALLERY are ignored.
            when (viewModel.state.permissionType.value) {
                PermissionType.CAMERA -> {
                    viewModel.openCamera()
                }

                PermissionType.GALLERY -> {
                    viewModel.openGallery()
                }

                else -> {

                }
            }
        }
    }
    // The cast throws ClassCastException if this composable is hosted where LocalContext is not an
    // Activity.
    val activity = context as Activity
    // A new instance is assigned on every recomposition, but each field points to a remembered
    // state or launcher, so flags and sheet position carry over between passes.
    viewModel.state =
        ImgPickerState(
            scope = coroutineScope,
            activity = activity,
            isVisibleImagePicker = flagState,
            permissionType = permissionTypeState,
            cameraContract = cameraLauncher,
            galleryContract = galleryContract,
            stickerLibraryContract = stickerEditorContract,
            permissionContract = permissionLauncher,
            imagePickerState = sheetState,
            showDeniedDialog = secondFlagState,
            navigation = navigation
        )
    // uri is remembered, so it keeps its value across composition passes until the resume handler
    // clears it.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (uri != null) {
                    // The URI is copied and cleared before the ad is shown, so a later resume
                    // cannot handle the same image a second time.
                    val tempUri = uri
                    uri = null
                    viewModel.showInterstitial(object : InterstitialAdServiceImpl.InterstitialCallBack {
                        override fun goNext(adActionType: AdActionType) {
                            // Dialogs open for every ad outcome, but the crop editor opens only
                            // when the action type allows the next step.
                            viewModel.openDialogsOnOpenEditor(adActionType)
                            if (adActionType.shouldRunNextStepAfterShowInterstitial()) {
                                tempUri?.let { viewModel.openCropImageEditor(it) }
                            }
                        }
                    })
                }
            }

            else -> {

            }
        }
    }
    // Drawn after the state is assigned, so children reading viewModel.state see this pass's
    // instance.
    content()
}
