/*
 * Runs the image-picker bottom sheet. It opens the gallery, camera or sticker library through
 * ImagePickerService, using launchers and permission flags held in the shared ImgPickerState. It
 * handles the permission-denied dialog and turns the editor's ActivityResult into a new sticker.
 * That sticker is added to the pack cached in MyStickersPackData, and the pack is written through
 * the repository on the io dispatcher. The class also shows interstitials, routes dialog openings
 * through DialogsManager, and navigates to the saved pack's detail page after a short delay.
 */
package com.dalvero.stickermaker.feature.imageeditor.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.annotation.RequiresApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImgPickerState
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImagePickerVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val imgPickerService: ImagePickerService,
    private val interstitialAdService: InterstitialAdService,
    private val repository: MyStickersPackRepository,
    private val dispatcher: DispatcherProvider,
    private val dialogsManager: DialogsManager,
) : ViewModel() {
    /**
     * Must be assigned before any method that reads it is called; otherwise Kotlin throws
     * UninitializedPropertyAccessException. Only the logging methods and
     * openDialogsOnCloseImgPicker work without it.
     */
    lateinit var state: ImgPickerState

    /** The picker sheet's top on the screen, in pixels, as the sheet last laid out. */
    var imagePickerTop = 0f

    @RequiresApi(Build.VERSION_CODES.M)
    fun openGallery() {
        // The permission type is recorded before launching so that isPermissionDeniedForever and
        // openPermissionSettings later know which permission to check or request again.
        state.permissionType.value = PermissionType.GALLERY
        imgPickerService.openGallery(state.permissionContract, state.galleryContract)
        hideImagePickerDialog()
        logEvent(AnalyticsEvent.SELECT_LOAD_PHOTO)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun openCamera() {
        state.permissionType.value = PermissionType.CAMERA
        // getCameraPhotoUri returns null when filesDir is null, and that null is passed to the
        // service as is.
        imgPickerService.openCamera(
            uri = getCameraPhotoUri(),
            permissionContract = state.permissionContract,
            cameraContract = state.cameraContract
        )
        hideImagePickerDialog()
        logEvent(AnalyticsEvent.SELECT_CAMERA)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun openStickerLibrary() {
        imgPickerService.openStickerLibrary(state.stickerLibraryContract)
        hideImagePickerDialog()
        logEvent(AnalyticsEvent.SELECT_STICKER_LIBRARY)
    }

    fun openCropImageEditor(uri: Uri) {
        // Launches through the same stickerLibraryContract launcher that openStickerLibrary uses.
        imgPickerService.openCropImageEditor(state.stickerLibraryContract, uri)
    }

    fun openPermissionDialog() {
        state.showDeniedDialog.value = true
        // hide() is a suspending call, so it runs in the state's coroutine scope. The safe call
        // skips hiding when no sheet state is set, whereas hideImagePickerDialog requires one.
        state.scope.launch {
            state.isVisibleImagePicker.value = false
            state.imagePickerState?.hide()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun openAppSettings() {
        imgPickerService.openAppSettings(state.activity)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isPermissionDeniedForever(): Boolean {
        // The cast throws if no permission type has been recorded yet, that is, before openGallery
        // or openCamera has run.
        return imgPickerService.isPermissionDeniedForever(
            state.activity, state.permissionType.value as PermissionType
        )
    }

    fun needToShowPermissionDialog(): Boolean {
        return state.showDeniedDialog.value as Boolean
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun openPermissionSettings() {
        hidePermissionDeniedDialog()
        // When the service reports the permission as denied forever, the app settings screen is
        // opened. Otherwise the permission is requested again through the permission launcher,
        // using the stored type's key.
        if (isPermissionDeniedForever()) {
            openAppSettings()
        } else {
            state.permissionContract.launch((state.permissionType.value as PermissionType).key)
        }
    }

    fun hidePermissionDeniedDialog() {
        state.showDeniedDialog.value = false
    }

    fun hideImagePickerDialog() {
        state.scope.launch {
            state.isVisibleImagePicker.value = false
            // The !! throws NullPointerException if the sheet state was never set.
            state.imagePickerState!!.hide()
        }
    }

    fun saveSticker(
        context: Context,
        activityResult: ActivityResult?,
        onSuccessfullySaved: (StickersPack, String, String?) -> Unit
    ) {
        var errorMessage: String? = null
        // A null result and any result code other than OK or CANCELED set an error. CANCELED opens
        // the cancel-edit dialogs and sets no error, so nothing is logged as a failure for it.
        if (activityResult == null || activityResult.resultCode != Activity.RESULT_OK) {
            when {
                activityResult == null -> errorMessage = "activityResult is null"
                activityResult.resultCode == Activity.RESULT_CANCELED -> openDialogsOnCancelEdit()
                else -> errorMessage = "Wrong resultCode -  ${activityResult.resultCode}"
            }

        } else {
            val path = activityResult.data?.getStringExtra("image")
            val message = activityResult.data?.getStringExtra("error")
            val adActionType = activityResult.data?.getStringExtra("adActionType")
            // The "error" extra takes priority: a result carrying both "image" and "error" is
            // treated as a failure and logged with that error text.
            if (path == null || message != null) {
                errorMessage = message ?: "imgUri is null"
            } else {
                saveMyStickersPack(
                    context = context,
                    imgUri = path,
                    actionType = state.actionType
                ) { stickersPack, type ->
                    onSuccessfullySaved(stickersPack, type, adActionType)
                }
            }
        }

        // Only the error branches reach this failure event; a successful save or a cancel does
        // not.
        if (errorMessage != null) {
            logEvent(
                analyticsEvent = AnalyticsEvent.CREATE_SAVE_STICKER_PACK_FAIL,
                extras = mapOf(AnalyticsEvent.FAILED_ADD_STICKER.tag to errorMessage)
            )
        }
    }

    private fun saveMyStickersPack(
        context: Context,
        imgUri: String,
        actionType: String,
        onSuccessfullySaved: (StickersPack, String) -> Unit
    ) {
        // Uses the pack cached in MyStickersPackData, or a fresh empty StickersPack when none is
        // cached.
        val myStickersPack =
            MyStickersPackData.getUpdatedMyStickersPack() ?: StickersPack()

        if (myStickersPack.isNew()) {
            myStickersPack.openedBy = StickersPackActionType.CREATE_STICKERS_PACK
            analyticsService.logEvent(AnalyticsEvent.CREATE_SAVE_STICKER_PACK)
        } else {
            myStickersPack.openedBy = StickersPackActionType.UPDATE_STICKERS_PACK
            analyticsService.logEvent(AnalyticsEvent.UPDATE_SAVE_STICKER_PACK)
        }

        myStickersPack.type = "MY_PACK"
        // The id is computed before the add, so a pack that already has 3 stickers gives the new
        // one id 4.
        myStickersPack.stickers.add(
            Sticker(
                id = myStickersPack.stickers.size + 1,
                image = imgUri,
                type = "MY_PACK"
            )
        )

        // Replaces the title when it is empty or still equals the empty-pack placeholder string.
        if (myStickersPack.title.isEmpty() || myStickersPack.title == context.getString(com.dalvero.stickermaker.common.ui.R.string.empty_stickers_pack)) {
            myStickersPack.title =
                context.getString(com.dalvero.stickermaker.feature.imageeditor.old.R.string.my_stickers)
        }

        // The identifier is regenerated from the current time in milliseconds on every save,
        // including updates.
        myStickersPack.identifier = System.currentTimeMillis().toString()

        // The tray image defaults to the first sticker's image, which for a new pack is the
        // sticker just added.
        if (myStickersPack.trayImageFile.isEmpty()) {
            myStickersPack.trayImageFile = myStickersPack.stickers.first().image
        }

        // The cache is updated and the callback fires before any database write, so for a new pack
        // the callback receives it before the repository has assigned an id.
        MyStickersPackData.setUpdatedMyStickersPack(myStickersPack)
        onSuccessfullySaved(myStickersPack, actionType)
        // When the action type is "STICKERS_PACK_DETAIL_EDIT", only the cache is updated here; no
        // repository call is made.
        if (actionType != "STICKERS_PACK_DETAIL_EDIT") {
            viewModelScope.launch(dispatcher.io) {
                if (myStickersPack.isNew()) {
                    // The id returned by the insert is stored on the pack, and the cache is set
                    // again so that it holds the pack with that id.
                    myStickersPack.id = repository.insertMyStickersPack(myStickersPack)
                    MyStickersPackData.setUpdatedMyStickersPack(myStickersPack)
                    analyticsService.logEvent(AnalyticsEvent.CREATE_SAVE_STICKER_PACK_SUCCESS)
                } else {
                    repository.updateMyStickersPack(myStickersPack)
                    analyticsService.logEvent(AnalyticsEvent.UPDATE_SAVE_STICKER_PACK_SUCCESS)
                }
            }
        }
    }

    fun showInterstitial(executeNextProcess: InterstitialAdServiceImpl.InterstitialCallBack) {
        // Passes the current navigation page along with the callback that runs after the ad.
        interstitialAdService.show(
            executeNextProcess,
            state.navigation.getCurrentPage()
        )
    }

    fun getCameraPhotoUri(): Uri? {
        return if (state.activity.filesDir == null) null else {
            // Every camera capture targets this same file in the app's files directory, so each
            // new photo overwrites the previous one.
            val picPath = "${state.activity.filesDir.path}/cameraImage.png"
            val pic = File(picPath)
            // The authority is the package name plus ".fileprovider"; FileProvider throws
            // IllegalArgumentException if no provider with that authority is configured.
            val authority = "${state.activity.packageName}.fileprovider"
            FileProvider.getUriForFile(state.activity, authority, pic)
        }
    }

    /**
     * Logs the caller's event first, then the popup-display event.
     */
    fun logOpenImagePicker(createAnalyticEvent: AnalyticsEvent) {
        analyticsService.logEvent(createAnalyticEvent)
        analyticsService.logEvent(AnalyticsEvent.DISPLAY_SELECT_POPUP)
    }

    fun logEvent(analyticsEvent: AnalyticsEvent, extras: Map<String, Any> = emptyMap()) {
        analyticsService.logEvent(analyticsEvent, extras)
    }

    fun openDialogsOnCloseImgPicker() {
        dialogsManager.open(DialogActionSource.CloseImagePicker, viewModelScope)
    }

    private fun openDialogsOnCancelEdit() {
        dialogsManager.open(DialogActionSource.CancelEdit, viewModelScope)
    }

    fun openDialogsOnOpenEditor(adActionType: AdActionType) {
        dialogsManager.open(DialogActionSource.OpenEditor(adActionType), viewModelScope)
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun handleBackgroundClick(it: MotionEvent): Boolean {
        // Consumes touches above the sheet while it is shown. Because rawY grows downward, with
        // imagePickerTop 800 a touch at rawY 500 hides the sheet, opens the close dialogs and
        // returns true. A touch at rawY 900 falls on the sheet and returns false.
        if (state.imagePickerState!!.currentValue != ModalBottomSheetValue.Hidden && it.rawY < imagePickerTop) {
            hideImagePickerDialog()
            openDialogsOnCloseImgPicker()
            return true
        }
        return false
    }

    fun goToMyStickerPackDetail(stickersPack: StickersPack, adActionType: String?) {
        // Launched in viewModelScope, so if the ViewModel is cleared during the delay, navigation
        // never happens.
        viewModelScope.launch {
            dialogsManager.open(DialogActionSource.OpenStickerPackDetailAfterSave, viewModelScope)
            // Waits DELAY before setting the navigation arguments and moving to the detail page.
            delay(DELAY)
            state.navigation.setParcelable(ParcelableKey.AD_ACTION_TYPE, adActionType)
            state.navigation.setParcelable(ParcelableKey.IS_FROM_SAVE, true)
            state.navigation.setParcelable(ParcelableKey.MY_STICKERS_PACK_KEY, stickersPack)
            state.navigation.goToMyStickerPackDetail()
        }
    }

    companion object {
        /**
         * Milliseconds, as passed to delay().
         */
        private const val DELAY = 750L
    }
}
