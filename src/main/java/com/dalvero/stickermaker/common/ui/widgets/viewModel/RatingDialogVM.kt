/*
 * Connects the rating dialog UI to RatingDialogManager and analytics. setState stores the dialog
 * state in the manager, and closeDialog closes through the manager and passes its callback value
 * to DialogsManager, which opens the follow-up dialog in viewModelScope.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.helpers.RatingDialogListener
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class RatingDialogVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val dialogManager: DialogsManager,
    private val ratePopUpManager: RatingDialogManager
) : ViewModel(){

    /**
     * Must be assigned by the UI before use, since reading it unset throws.
     */
    lateinit var listener: RatingDialogListener

    fun closeDialog(dialogActionType : DialogActionType) {
        ratePopUpManager.close(dialogActionType){
            dialogManager.open(it, viewModelScope)
        }
    }

    /**
     * Events here are plain strings with optional string extras, and the default empty map sends
     * no extras.
     */
    fun logEvent(event: String, map: Map<String, String> = emptyMap()) = analyticsService.logEvent(event = event, extras = map)

    fun setState(state: DialogState) { ratePopUpManager.state = state }
}
