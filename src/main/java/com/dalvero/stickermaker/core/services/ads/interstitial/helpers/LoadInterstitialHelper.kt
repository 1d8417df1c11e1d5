/*
 * Decides whether interstitials may load and provides the ad slot list for them.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers

import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO

interface LoadInterstitialHelper {
    fun needToLoadInterstitial(): Boolean
    fun getInterstitialAdSlots(): MutableList<InterstitialAdDTO>?
}
