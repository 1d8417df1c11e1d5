/*
 * Defines the places in the app that can ask for a dialog. Each source carries the analytics event
 * used in its log message. Some sources also carry the ad step and the counts that the rating
 * checks read.
 */
package com.dalvero.stickermaker.core.managers.dialog.utils

import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.StickersPackActionType

/**
 * A sealed class, so `is` checks and `when` over sources can cover every subtype.
 */
sealed class DialogActionSource(val event: AnalyticsEvent) {
    object Menu : DialogActionSource(AnalyticsEvent.MENU)

    object CancelEdit : DialogActionSource(AnalyticsEvent.CANCEL_EDIT)

    object None : DialogActionSource(AnalyticsEvent.NONE)

    data class OpenEditor(val adActionType: AdActionType) :
        DialogActionSource(AnalyticsEvent.OPEN_EDITOR)

    /**
     * Its counts default to 0, so the rating ad check fails unless the caller passes at least one
     * of them.
     */
    data class StickersPackDetailPage(
        val actionType: StickersPackActionType,
        val adActionType: AdActionType,
        val nrOfAddedStickersPacksToWhatsApp: Int = 0,
        val nrOfCreatedStickers: Int = 0,
        val analyticsEvent: AnalyticsEvent
    ) :
        DialogActionSource(analyticsEvent)

    object RecommendedPacksResponse :
        DialogActionSource(AnalyticsEvent.RECOMMENDED_PACKS_RESPONSE)

    object CloseImagePicker : DialogActionSource(AnalyticsEvent.CLOSE_IMG_PICKER)

    object Tutorial : DialogActionSource(AnalyticsEvent.TUTORIAL)

    object OpenStickerPackDetailAfterSave :
        DialogActionSource(AnalyticsEvent.OPEN_STICKER_PACK_DETAIL_AFTER_SAVE)

    /**
     * Logs under the NONE event, the same as None.
     */
    object OpenCmpFromSettings: DialogActionSource(AnalyticsEvent.NONE)
}
