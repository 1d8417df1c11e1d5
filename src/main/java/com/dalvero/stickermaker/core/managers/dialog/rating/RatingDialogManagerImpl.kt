/*
 * Decides when the rating dialog may appear and records how it was closed. open stores the source
 * in the shared DialogState, then either marks the dialog to show and logs it, or calls next so
 * the caller can continue. shouldOpenDialog reads counters and a hide flag from SharedPreference,
 * plus the ad fields carried by the source. close clears the show flag, updates those stored
 * counters and hands the remaining source back through next. state must be set before open or
 * close, or both do nothing.
 */
package com.dalvero.stickermaker.core.managers.dialog.rating

import android.content.Context
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource.Menu
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource.StickersPackDetailPage
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.SharedPreference.countNrOfAddedStickersPacksToWhatsApp
import com.dalvero.stickermaker.core.utils.SharedPreference.countNrOfAppLaunches
import com.dalvero.stickermaker.core.utils.SharedPreference.countNrOfClosedRatingDialog
import com.dalvero.stickermaker.core.utils.SharedPreference.countNrOfCreatedStickers
import com.dalvero.stickermaker.core.utils.SharedPreference.needToShowRatingDialog
import com.dalvero.stickermaker.core.utils.SharedPreference.setRatingDialogAsHiddenForever
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import javax.inject.Inject

class RatingDialogManagerImpl @Inject constructor(
    private val mContext: Context,
    private val analyticsService: AnalyticsService,
    private val interstitialAdService: InterstitialAdService
) : RatingDialogManager {

    companion object {
        /**
         * Number of app launches needed before the dialog can open again once it has been closed.
         */
        private const val SECOND_OPEN_APP_LAUNCHES = 15
        private const val EXPECTED_CREATED_STICKERS = 1
        private const val EXPECTED_ADDS_TO_WHATSAPP = 1
    }

    /**
     * Shared with the UI; when null, open and close do nothing and never call next.
     */
    override var state: DialogState? = null

    /**
     * The source is written before the checks because shouldOpenDialog reads it from state. If the
     * dialog is allowed but needToShowDialog is already true, nothing changes and next is not
     * called.
     */
    override fun open(srcType: DialogActionSource, next: () -> Unit) {
        state?.apply {
            this.srcType.value = srcType

            if (isDisabledOnCurrentSourceType(srcType).not() && shouldOpenDialog()) {
                // Guards against logging the same showing twice.
                if (needToShowDialog.value.not()) {
                    needToShowDialog.value = true
                    wasAlreadyDisplayed.value = true
                    logOpenRatingDialog()
                }
            } else {
                next()
            }
        }
    }

    /**
     * Any action other than the close button hides the dialog for good.
     */
    override fun close(dialogActionType: DialogActionType, next: (DialogActionSource) -> Unit) {
        state?.apply {
            needToShowDialog.value = false

            if (dialogActionType == DialogActionType.CLOSE_BTN_CLICK) {
                SharedPreference.incrementNrOfClosedRatingDialog(mContext)
                // The count is read after incrementing, so the first close from a pack detail page
                // only stores 1; the second stores 2 and hides the dialog. Closing from Menu never
                // hides it.
                if (this@RatingDialogManagerImpl.state!!.srcType.value != DialogActionSource.Menu &&
                    countNrOfClosedRatingDialog(mContext) > 1
                ) {
                    setRatingDialogAsHiddenForever(mContext)
                }
            } else {
                setRatingDialogAsHiddenForever(mContext)
            }
            // Callers get None instead of Menu, so the Menu bypass in shouldOpenDialog does not
            // carry over.
            if (this.srcType.value is Menu) {
                this.srcType.value = DialogActionSource.None
            }
            next(this.srcType.value)
        }
    }

    /**
     * Returns false only for StickersPackDetailPage and Menu, so only those two sources can open
     * the dialog.
     */
    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean =
        (srcType !is StickersPackDetailPage && srcType !is Menu)

    /**
     * True once the user has created at least one sticker or added at least one pack to WhatsApp.
     */
    override fun shouldInitDialog(): Boolean {
        val nrOfAddedStickersPacksToWhatsApp = countNrOfAddedStickersPacksToWhatsApp(mContext)
        val nrOfCreatedStickers = countNrOfCreatedStickers(mContext)

        return nrOfCreatedStickers >= EXPECTED_CREATED_STICKERS || nrOfAddedStickersPacksToWhatsApp >= EXPECTED_ADDS_TO_WHATSAPP
    }

    override fun shouldOpenDialog(): Boolean {
        // Menu skips every stored limit. close resets srcType to None, so the bypass applies to
        // this showing only.
        if (state!!.srcType.value is Menu) {
            return true
        } else if (state!!.wasAlreadyDisplayed.value || needToShowRatingDialog(mContext).not()) {
            return false
        }

        // Until the dialog has been closed once, the ad and action checks decide.
        if (countNrOfClosedRatingDialog(mContext) <= 0) {
            return shouldOpenDialogByCheckingInterstitial(state!!.srcType.value)
        } else if (countNrOfAppLaunches(state!!.context) >= SECOND_OPEN_APP_LAUNCHES) {
            // For example, 1 created sticker and 0 added packs give a sum of 1, which returns true
            // without the ad checks.
            return if (
                countNrOfCreatedStickers(mContext) + countNrOfAddedStickersPacksToWhatsApp(mContext) == EXPECTED_ADDS_TO_WHATSAPP ||
                shouldOpenDialogByCheckingInterstitial(state!!.srcType.value)
            ) true else false
        }

        return false
    }

    /**
     * Only pack detail sources can pass. The counts come from the source itself, not from
     * SharedPreference.
     */
    private fun shouldOpenDialogByCheckingInterstitial(srcType: DialogActionSource): Boolean {
        return if (srcType is StickersPackDetailPage) {
            val showDialog = srcType.nrOfCreatedStickers >= 1 || srcType.nrOfAddedStickersPacksToWhatsApp >= 1

            when (srcType.actionType) {
                StickersPackActionType.VIEW_STICKERS_PACK -> {
                    // Viewing a pack also requires the interstitial service to report that an ad
                    // is due.
                    showDialog && interstitialAdService.isTimeToShow()
                }
                // These actions pass only when the ad step is not DISMISS, INIT_SHOW or SHOWN.
                StickersPackActionType.CREATE_STICKERS_PACK,
                StickersPackActionType.ADD_TO_WHATS_APP,
                StickersPackActionType.UPDATE_STICKERS_PACK -> showDialog &&
                        srcType.adActionType != AdActionType.DISMISS &&
                        srcType.adActionType != AdActionType.INIT_SHOW &&
                        srcType.adActionType != AdActionType.SHOWN
                else -> false
            }
        } else {
            false
        }
    }

    /**
     * Builds the "condition" value: the event tag, then for pack detail pages a colon and the
     * action type name.
     */
    private fun concatEventLog(dialogActionSource: DialogActionSource): String {
        val conditionMsg = if (dialogActionSource is StickersPackDetailPage) {
            "${dialogActionSource.event.tag}:${dialogActionSource.actionType}"
        } else {
            dialogActionSource.event.tag
        }
        return conditionMsg
    }

    /**
     * Called only when open newly marks the dialog to show, so the event is sent once per showing.
     */
    private fun logOpenRatingDialog() {
        analyticsService.logEvent(
            "displayRatePopUp",
            extras = mapOf(
                "sessions" to countNrOfAppLaunches(mContext).toString(),
                "condition" to concatEventLog(state!!.srcType.value)
            )
        )
    }
}
