/*
 * Runs the sticker pack detail screen by holding two copies of one pack in shared state:
 * stickersPackOnSave, the saved version, and stickersPackOnEdit, a working copy that edit mode
 * changes. Entering edit mode copies saved into working, saving copies working back into saved,
 * and discarding or closing recopies saved into working. Confirmation dialogs pass through
 * state.activePreventDialog: openPreventDialog sets it, and the yes and no handlers read it to
 * pick sticker deletion, pack deletion, discarding edits or cancelling. Saves and deletions reach
 * the repository and MyStickersPackData, with repository calls on the IO dispatcher.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope

import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.dalvero.stickermaker.common.ui.base.ShareViewModel
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.share.ShareService
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.feature.imageeditor.old.R
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailListener
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailState

import javax.inject.Inject

import kotlinx.coroutines.launch

class MyStickersPackDetailVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val repository: MyStickersPackRepository,
    val dispatcher: DispatcherProvider,
    private val dialogManager: DialogsManager,
    private val loadingDialogsManager: LoadingDialogManager,
    private val whatsApp: WhatsAppService,
    shareService: ShareService
) : ShareViewModel(shareService, analyticsService) {

    /**
     * Every method reads state, so it must be assigned before any call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MyStickersPackDetailState
    lateinit var listener: MyStickersPackDetailListener

    fun openDialogs(mContext: Context, isAfterSave: Boolean) {
        // Any open loading dialog is closed before the next dialog is chosen and opened.
        loadingDialogsManager.close(DialogActionType.CLOSE_BTN_CLICK)
        val dialogStateArgs = DialogActionSource.StickersPackDetailPage(
            actionType = state.stickersPackOnSave.value.openedBy,
            adActionType = state.adActionType,
            nrOfAddedStickersPacksToWhatsApp = SharedPreference.countNrOfAddedStickersPacksToWhatsApp(
                mContext
            ),
            nrOfCreatedStickers = if (isAfterSave) {
                // When isAfterSave is true, the stored count is lowered by one before it goes to
                // the dialog arguments, so a stored 5 is passed as 4.
                SharedPreference.countNrOfCreatedStickers(mContext) - 1
            } else {
                SharedPreference.countNrOfCreatedStickers(mContext)
            },
            analyticsEvent = AnalyticsEvent.MY_STICKERS_PACK_DETAIL
        )
        dialogManager.open(
            srcType = dialogStateArgs,
            scope = viewModelScope
        )
    }

    /**
     * Only the two delete types log events, two each; BACK and any other type only set the active
     * dialog, which the yes and no handlers read later.
     */
    fun openPreventDialog(type: PreventDialogType) {
        if (type == PreventDialogType.DELETE_STICKER) {
            analyticsService.logEvent(AnalyticsEvent.DELETE_STICKER)
            analyticsService.logEvent(AnalyticsEvent.DELETE_STICKER_POP_UP)
        } else if (type == PreventDialogType.DELETE_STICKERS_PACK) {
            analyticsService.logEvent(AnalyticsEvent.DELETE_MY_PACK)
            analyticsService.logEvent(AnalyticsEvent.DELETE_MY_POP_UP)
        }
        state.activePreventDialog.value = type
    }

    fun executePreventDialogOnYesClick() {
        // Every type except BACK goes to delete(), which does nothing for types other than the two
        // delete types, so a yes click with NONE active has no effect.
        if (state.activePreventDialog.value != PreventDialogType.BACK) {
            if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKER) {
                analyticsService.logEvent(AnalyticsEvent.CONFIRM_DELETE_STICKER)
            } else if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKERS_PACK) {
                analyticsService.logEvent(AnalyticsEvent.CONFIRM_DELETE_MY_PACK)
            }
            delete()
        } else {
            // The BACK branch discards edits: it publishes a copy of the saved pack, rebuilds the
            // working copy from it and leaves edit mode.
            MyStickersPackData.setUpdatedMyStickersPack(
                StickersPack(
                    state.stickersPackOnSave.value,
                    state.stickersPackOnSave.value.stickers.toMutableList()
                )
            )
            updateStickersPackUIOnEdit()
            closeEditStickersPack()
        }
    }

    /**
     * The working copy gets its own stickers list through toMutableList, so in-place writes such
     * as stickers[index] = ... in updateStickerOnEdit change only the working list.
     */
    private fun updateStickersPackUIOnEdit() {
        state.stickersPackOnEdit.value =
            StickersPack(
                state.stickersPackOnSave.value,
                state.stickersPackOnSave.value.stickers.toMutableList()
            )
    }

    private fun delete() {
        if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKER)
            deleteSticker()
        else if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKERS_PACK)
            deleteStickersPack()
    }

    private fun deleteSticker() {
        state.isChangedPackData.value = true
        // The sticker to remove is the id carried by the active dialog value. If that id is null,
        // nothing is filtered and the dialog stays open.
        state.activePreventDialog.value.id?.let { stickerId ->
            state.stickersPackOnEdit.value =
                StickersPack(
                    state.stickersPackOnEdit.value,
                    state.stickersPackOnEdit.value.stickers
                        .filter { s -> s.id != stickerId }.toMutableList()
                )
            state.activePreventDialog.value = PreventDialogType.NONE
        }
        // Removing the last sticker removes the whole pack: with one sticker, the filtered list is
        // empty and deleteStickersPack runs.
        if (state.stickersPackOnEdit.value.stickers.isEmpty()) {
            deleteStickersPack()
        }
    }

    /**
     * Each save sets a new identifier from the current time in milliseconds and gives an empty
     * title the default string resource. It then copies the working pack into the saved one and
     * publishes it. It leaves edit mode and finally, on the IO dispatcher, refreshes the WhatsApp
     * flag and writes the pack to the repository.
     */
    fun saveUpdatedStickersPack() {
        analyticsService.logEvent(AnalyticsEvent.EDIT_SAVE_MY_PACK)
        state.stickersPackOnEdit.value.apply {
            identifier = System.currentTimeMillis().toString()
            if (title.isEmpty()) {
                title = state.activity.getString(R.string.my_stickers)
            }
        }
        state.stickersPackOnSave.value =
            StickersPack(
                state.stickersPackOnEdit.value,
                state.stickersPackOnEdit.value.stickers.toMutableList()
            )
        MyStickersPackData.setUpdatedMyStickersPack(state.stickersPackOnSave.value)
        closeEditStickersPack()
        viewModelScope.launch(dispatcher.io) {
            state.isAddedToWhatsApp.value = whatsApp.isStickersPackAdded(
                state.stickersPackOnSave.value.identifier
            )
            repository.updateMyStickersPack(state.stickersPackOnSave.value)
            analyticsService.logEvent(AnalyticsEvent.UPDATE_SAVE_STICKER_PACK_SUCCESS)
        }
    }

    private fun deleteStickersPack() {
        // The event is logged here only when the pack dialog did not open this path, because
        // openPreventDialog already logged it then. A deleteSticker call that empties the pack has
        // set the dialog to NONE, so it logs here.
        if (state.activePreventDialog.value != PreventDialogType.DELETE_STICKERS_PACK)
            analyticsService.logEvent(AnalyticsEvent.DELETE_MY_PACK)
        viewModelScope.launch(dispatcher.io) {
            repository.deleteMyStickersPack(state.stickersPackOnSave.value)
            state.stickersPackOnEdit.value =
                StickersPack(state.stickersPackOnEdit.value, mutableListOf())
            MyStickersPackData.setUpdatedMyStickersPack(state.stickersPackOnEdit.value)
            closeEditStickersPack()
        }
        // goBack is called without waiting for the launched coroutine, so navigation can happen
        // before the repository deletion finishes.
        state.navigation.goBack()
    }

    /**
     * Handle back press based on application state:
     * - Exit Edit Mode: If in edit mode without data changes, it exits edit mode.
     * - Handle Data Changes: If in edit mode with data changes, it displays a prevention dialog.
     * - Navigate Back: If not in edit mode, it navigates back.
     */
    fun back() {
        if (state.isEditMode.value) {
            if (state.isChangedPackData.value) {
                // If in edit mode and there are data changes, show a prevention dialog.
                openPreventDialog(PreventDialogType.BACK)
            } else {
                // Leaving edit mode without changes still rebuilds the working copy from the saved
                // pack.
                closeEditStickersPack()
            }
        } else {
            state.navigation.goBack()
        }
    }

    /**
     * BACK logs nothing here. In every case only the active dialog is cleared, and the pack data
     * is left as it is.
     */
    fun executePreventDialogNoClick() {
        if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKER) {
            analyticsService.logEvent(AnalyticsEvent.CANCEL_DELETE_STICKER)
        } else if (state.activePreventDialog.value == PreventDialogType.DELETE_STICKERS_PACK) {
            analyticsService.logEvent(AnalyticsEvent.CANCEL_DELETE_MY_PACK)
        }
        state.activePreventDialog.value = PreventDialogType.NONE
    }

    fun openEditStickersPack() {
        state.isEditMode.value = true
        updateStickersPackUIOnEdit()
        analyticsService.logEvent(AnalyticsEvent.EDIT_STICKER_PACK)
    }

    /**
     * Called after saving, discarding and deleting, this resets edit mode, the active dialog and
     * the changed flag, then recopies saved into working.
     */
    private fun closeEditStickersPack() {
        state.isEditMode.value = false
        state.activePreventDialog.value = PreventDialogType.NONE
        state.isChangedPackData.value = false
        updateStickersPackUIOnEdit()
    }

    /**
     * The empty pack is assigned first, so the next assignment changes from a different value.
     * This holds even when stickersPack is the instance already held, as in the calls from
     * updateStickerOnEdit and updateStickerOnSave.
     */
    fun updateUi(stickersPack: StickersPack) {
        if (state.isEditMode.value) {
            state.stickersPackOnEdit.value = StickersPack()
            state.stickersPackOnEdit.value = stickersPack
        } else {
            state.stickersPackOnSave.value = StickersPack()
            state.stickersPackOnSave.value = stickersPack
        }
    }


    /**
     * Building the intent logs EDIT_STICKER. Every ".webp" in the path becomes ".png", so
     * "p/1.webp" is sent as "p/1.png". The "stickerIndex" and "image" keys are the ones
     * updateSticker reads back.
     */
    fun getStickerEditorActivityIntent(index: Int, image: String) = Intent(
        state.activity, StickerActivity::class.java
    ).apply {
        analyticsService.logEvent(AnalyticsEvent.EDIT_STICKER)
        putExtra("stickerIndex", index)
        putExtra("FeatureType", "IMAGE")
        putExtra("image", image.replace(".webp", ".png"))
        putExtra("imageOrientation", 0)
    }

    fun updateSticker(activityResult: ActivityResult?) {
        if (activityResult != null) {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // If the result has data but no "stickerIndex" extra, the index defaults to 0; it
                // is null only when data is null.
                val stickerIndex = activityResult.data?.getIntExtra("stickerIndex", 0)
                val modifiedImage = activityResult.data?.getStringExtra("image")
                val adActionType = activityResult.data?.getStringExtra("adActionType")
                // The ad action type is updated for every OK result, even one that carries no
                // image.
                state.adActionType = getAdActionType(adActionType)
                if (stickerIndex != null && modifiedImage != null) {
                    if (state.isEditMode.value) {
                        updateStickerOnEdit(stickerIndex, modifiedImage)
                    } else {
                        updateStickerOnSave(stickerIndex, modifiedImage)
                    }
                }

            }
        }
    }

    private fun updateStickerOnEdit(index: Int, imgUri: String) {
        state.isChangedPackData.value = true
        // The index is checked against the saved pack's sticker count. An index at or above it
        // skips the write but still marks the data changed and refreshes the UI.
        if (index < state.stickersPackOnSave.value.stickers.size) {
            // Copy the sticker with the new image
            val editedSticker = state.stickersPackOnEdit.value.getSticker(index).copy(
                image = imgUri
            )
            // Update the sticker in stickersPackOnEdit
            state.stickersPackOnEdit.value.stickers[index] = editedSticker
        }
        // Refresh the UI state
        updateUi(state.stickersPackOnEdit.value)
    }

    /**
     * The saved copy changes in memory only here, with no repository call. The WhatsApp flag and
     * the UI refresh then run on the IO dispatcher.
     */
    private fun updateStickerOnSave(index: Int, imgUri: String) {
        if (index < state.stickersPackOnSave.value.stickers.size) {
            // Copy the sticker with the new image
            val editedSticker = state.stickersPackOnSave.value.getSticker(index).copy(
                image = imgUri
            )
            // Update the sticker in stickersPackOnSave
            state.stickersPackOnSave.value.stickers[index] = editedSticker
        }
        viewModelScope.launch(dispatcher.io) {
            state.isAddedToWhatsApp.value = whatsApp.isStickersPackAdded(
                state.stickersPackOnSave.value.identifier
            )
            // Refresh the UI state
            updateUi(state.stickersPackOnSave.value)
        }
    }


    fun logEvent(event: AnalyticsEvent) {
        analyticsService.logEvent(event)
    }

    fun isStickersPackAddedToWhatsApp(id: String): Boolean {
        return whatsApp.isStickersPackAdded(id)
    }

    /**
     * Matching is exact and case-sensitive: "SHOWN" maps to SHOWN, while "shown", any other string
     * or null gives NONE.
     */
    fun getAdActionType(adActionTypeStr: String?) =
        when (adActionTypeStr) {
            null -> AdActionType.NONE
            "DISMISS" -> AdActionType.DISMISS
            "INIT_SHOW" -> AdActionType.INIT_SHOW
            "SHOWN" -> AdActionType.SHOWN
            "IS_NOT_TIME_TO_SHOW" -> AdActionType.IS_NOT_TIME_TO_SHOW
            "FAILED_TO_SHOW" -> AdActionType.FAILED_TO_SHOW
            else -> AdActionType.NONE
        }
}
