/*
 * Sorts interstitial ad outcomes and decides, for each outcome, whether the app's next step runs
 * after the ad or while it shows.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.utils

enum class AdActionType {
    DISMISS, FAILED_TO_SHOW, IS_NOT_TIME_TO_SHOW, INIT_SHOW, SHOWN, NONE;

    fun shouldRunNextStepAfterShowInterstitial(): Boolean {
        return !(this == SHOWN || this == INIT_SHOW)
    }
    /**
     * SHOWN is true here but false in the check above, FAILED_TO_SHOW and IS_NOT_TIME_TO_SHOW pass
     * both checks, and INIT_SHOW passes neither.
     */
    fun shouldRunNextStepInTheMomentOfShowInterstitial(): Boolean {
        return this == SHOWN || this == FAILED_TO_SHOW || this == IS_NOT_TIME_TO_SHOW
    }
}
