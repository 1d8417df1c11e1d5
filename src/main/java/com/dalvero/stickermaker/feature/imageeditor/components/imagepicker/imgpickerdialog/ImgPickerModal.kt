/*
 * Wraps caller-supplied screen content in a modal bottom sheet image picker driven by
 * ImagePickerVM, whose state holds the sheet state, the visibility flag and the pending action
 * type. The content gets two callbacks: one logs an optional analytics event; the other stores the
 * chosen pack and action type and then opens the sheet from a coroutine. Inside the sheet, the
 * gallery, camera and sticker library entries and the close paths all call into the view model. A
 * permission dialog is composed over everything whenever the view model asks for it. navigation
 * and onSuccessfullySaved are passed only to ImagePickerState.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.feature.imageeditor.R
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.permissiondialog.PermissionDialog
import com.dalvero.stickermaker.feature.imageeditor.theme.ImagePickerTheme
import com.dalvero.stickermaker.feature.imageeditor.theme.LocalTheme
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM
import kotlinx.coroutines.launch

/**
 * The onPick callback handed to content takes a nullable pack, an optional tutorial flag state,
 * the analytics event to log once the sheet opens, and the action type string saved into view
 * model state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ImagePickerModal(
    navigation: AppNavigator,
    vm: ImagePickerVM = hiltViewModel(),
    onSuccessfullySaved: (vm: ImagePickerVM, StickersPack, String, actionType: String?) -> Unit,
    content: @Composable (
        onEvent: (AnalyticsEvent?) -> Unit,
        onPick: (
            StickersPack?,
            MutableState<Boolean>?,
            AnalyticsEvent,
            actionType: String
        ) -> Unit
    ) -> Unit
) {
    // show() on the sheet state is a suspend call, so click callbacks need a scope that survives
    // recomposition to launch it.
    val scope = rememberCoroutineScope()

    ImagePickerTheme {
        ImagePickerState(vm, navigation, onSuccessfullySaved) {
            // Checked again on every recomposition, so the dialog appears or disappears as soon as
            // the view model state changes.
            if (vm.needToShowPermissionDialog()) {
                val isPermissionDeniedForever = vm.isPermissionDeniedForever()
                // The unchecked cast throws if permissionType holds null or any non-PermissionType
                // value while the dialog is requested.
                val permissionType = vm.state.permissionType.value as PermissionType
                PermissionDialog(
                    { vm.openPermissionSettings() },
                    { vm.hidePermissionDeniedDialog() },
                    permissionType,
                    isPermissionDeniedForever
                )
            }

            // Every raw MotionEvent over the whole area goes to handleBackgroundClick, and its
            // boolean result tells Compose whether this filter claims the gesture.
            Box(modifier = Modifier.pointerInteropFilter { vm.handleBackgroundClick(it) }) {
                // The sheet state must be set in view model state before this composes; if it is
                // null, the !! throws.
                val imagePickerState = vm.state.imagePickerState!!

                ModalBottomSheetLayout(
                    sheetContent = {
                        // Marks the sheet's top, above which a touch closes the picker.
                        Spacer(Modifier.onGloballyPositioned { vm.imagePickerTop = it.positionOnScreen().y })
                        ImagePickerDialog(
                            hideImagePickerDialog = { vm.hideImagePickerDialog() },
                            openGallery = {
                                vm.openGallery()
                            },
                            openCamera = {
                                vm.openCamera()
                            },
                            openStickerLibrary = {
                                vm.openStickerLibrary()
                            },
                            openDialogsOnCloseImgPicker = {
                                vm.openDialogsOnCloseImgPicker()
                            }
                        )
                        BackHandler(vm)
                    },
                    sheetState = imagePickerState,
                    sheetShape = RoundedCornerShape(
                        topStart = LocalTheme.dimen.imgPickerModalRounded,
                        topEnd = LocalTheme.dimen.imgPickerModalRounded
                    ),
                    scrimColor = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
                ) {
                    // A null event is ignored, so content can pass null when nothing should be
                    // logged.
                    content({
                        if (it != null) vm.logEvent(it)
                    }) { pack, needToShowTutorial, logActionType, actionType ->
                        scope.launch {
                            // The tutorial flag is turned off and persisted only when a flag is
                            // passed and still true, so later picks skip this step.
                            if (needToShowTutorial != null && needToShowTutorial.value) {
                                needToShowTutorial.value = false
                                SharedPreference.setTutorialAsEnabled(vm.state.activity as Context)
                            }
                            // Pack and action type are stored before show(). show() suspends until
                            // the sheet has opened, so the open is logged only after it completes.
                            MyStickersPackData.setUpdatedMyStickersPack(pack)
                            vm.state.actionType = actionType
                            vm.state.isVisibleImagePicker.value = true
                            // If the sheet state is null here, nothing opens, yet the visibility
                            // flag set just above stays true.
                            vm.state.imagePickerState?.show()
                            vm.logOpenImagePicker(logActionType)
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BackHandler(vm: ImagePickerVM) {
    // Enabled only while the picker is flagged visible, so back presses at other times reach outer
    // handlers.
    BackHandler(
        enabled = vm.state.isVisibleImagePicker.value
    ) {
        // Runs only when a sheet state exists. It calls openDialogsOnCloseImgPicker before hiding,
        // in the same order as the header close.
        vm.state.imagePickerState?.let {
            vm.openDialogsOnCloseImgPicker()
            vm.hideImagePickerDialog()
        }
    }
}


@Composable
private fun ImagePickerDialog(
    hideImagePickerDialog: () -> Unit,
    openGallery: () -> Unit,
    openCamera: () -> Unit,
    openStickerLibrary: () -> Unit,
    openDialogsOnCloseImgPicker: () -> Unit
) {
    // Stacks the header and the three choices vertically in fixed order, centred, with padding
    // from the theme.
    Column(
        modifier = Modifier.padding(
            horizontal = LocalTheme.dimen.imgPickerModalPaddingHorizontal,
            vertical = LocalTheme.dimen.imgPickerModalPaddingVertical
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header's close action uses the same two steps, in the same order, as the back
        // handler.
        ImgPickerHeader {
            openDialogsOnCloseImgPicker()
            hideImagePickerDialog()
        }

        ImgPickerItem(R.drawable.ic_images, stringResource(R.string.select_from_gallery)) {
            openGallery()
        }

        ImgPickerItem(R.drawable.ic_camera, stringResource(R.string.take_photo)) {
            openCamera()
        }

        ImgPickerItem(R.drawable.ic_sticker_library, stringResource(R.string.sticker_library)) {
            openStickerLibrary()
        }
    }
}

/**
 * Composes only the theme with empty content, so the preview shows no picker.
 */
@Preview
@Composable
fun ImgPickerModalPreview() {
    ImagePickerTheme {
    }
}
