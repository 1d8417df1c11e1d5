/*
 * Holds one in-memory deadline in epoch milliseconds. Dismissal moves it 45 seconds ahead.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers

import javax.inject.Inject

class ShowInterstitialHelperImpl @Inject constructor() : ShowInterstitialHelper {
    /**
     * Zero means an ad may be shown at once after startup.
     */
    private var timeToShow: Long = 0

    override fun isTimeToShow() = timeToShow <= System.currentTimeMillis()

    /**
     * Negative once the deadline has passed.
     */
    override fun getRemainedTimeToWait(): Long {
        return timeToShow - System.currentTimeMillis()
    }

    override fun updateTimeToShow() {
        timeToShow = System.currentTimeMillis() + 45000 // 45 sec
    }
}
