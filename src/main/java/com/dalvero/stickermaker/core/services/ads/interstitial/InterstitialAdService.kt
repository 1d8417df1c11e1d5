/*
 * Contract for loading an interstitial, showing it with a callback, and checking its timing and
 * load state.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial

import android.app.Activity

interface InterstitialAdService {
    fun load(activity: Activity)
    fun load()
    fun show(executeNextProcess: InterstitialAdServiceImpl.InterstitialCallBack, screen: String?)
    fun isTimeToShow(): Boolean
    fun needToLoadFirstTime(): Boolean
}
