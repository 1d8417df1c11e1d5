/*
 * Callback with one method that runs the step after an interstitial.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers

interface ShowInterstitialListener {
    fun executeNextProcess()
}
