/*
 * Tracks when the next interstitial may be shown.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers

interface ShowInterstitialHelper {
    fun isTimeToShow(): Boolean
    fun getRemainedTimeToWait(): Long
    fun updateTimeToShow()
}
