/*
 * Decides whether the loading dialog is shown by changing flags in a shared DialogState. Open
 * first records the source and then either skips ahead by calling `next` or raises the show flags.
 * When the dialog is shown, the chain waits until close passes the stored source to its own
 * callback. With a null state, open and close do nothing and call no callback.
 */
package com.dalvero.stickermaker.core.managers.dialog.loading

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType

import javax.inject.Inject

class LoadingDialogManagerImpl @Inject constructor(

) : LoadingDialogManager {

    override var state: DialogState? = null

    override fun open(srcType: DialogActionSource, next: () -> Unit) {
        state?.let { s ->

            s.srcType.value = srcType

            // Shown only for OpenEditor with INIT_SHOW, OpenStickerPackDetailAfterSave or
            // OpenCmpFromSettings. Example: OpenEditor with any other ad action passes the first
            // check but fails shouldOpenDialog, so `next` runs.
            if (isDisabledOnCurrentSourceType(srcType) || !shouldOpenDialog()) {
                next.invoke()
            } else if (!s.needToShowDialog.value) {
                s.needToShowDialog.value = true
                s.wasAlreadyDisplayed.value = true
            }

        }
    }

    override fun close(dialogActionType: DialogActionType, next: (DialogActionSource) -> Unit) {
        state?.let { s ->
            s.needToShowDialog.value = false
            next.invoke(s.srcType.value)
        }
    }


    /**
     * Always false, so this dialog is never set up ahead of open.
     */
    override fun shouldInitDialog(): Boolean {
        return false
    }

    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean {
        return srcType !is DialogActionSource.OpenEditor && srcType !is DialogActionSource.OpenStickerPackDetailAfterSave && srcType !is DialogActionSource.OpenCmpFromSettings
    }

    override fun shouldOpenDialog(): Boolean {
        // Reads the source stored by open, so it depends on state being set and on open having run
        // first.
        state.let { s ->
            val srcType = s!!.srcType.value
            return (srcType is DialogActionSource.OpenEditor && srcType.adActionType == AdActionType.INIT_SHOW) || srcType is DialogActionSource.OpenStickerPackDetailAfterSave || srcType is DialogActionSource.OpenCmpFromSettings
        }
    }

}
