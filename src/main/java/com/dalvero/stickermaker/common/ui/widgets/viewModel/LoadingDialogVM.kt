/*
 * Gives LoadingDialogManager the loading dialog's DialogState by assigning its state property, and
 * each call replaces whatever state was stored before.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import androidx.lifecycle.ViewModel

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LoadingDialogVM @Inject constructor(
    private val loadingDialogManager: LoadingDialogManager,
) : ViewModel() {

    fun setState(state: DialogState) { loadingDialogManager.state = state }

}
