// Stand-in for the maker's ads SDK entry point (no registry serves it; ads are not rebuilt).
// It only hands out the CMP and interstitial stand-ins that the app asks for.
package com.norbeza.group.android.sdk.ads

import android.app.Activity
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.networks.google.cmp.GoogleCmp
import com.norbeza.group.android.sdk.ads.networks.ook.interstitial.OOKInterstitialAd

object OOKAdsSdk {
    fun initGoogleCmp(activity: Activity): GoogleCmp = GoogleCmp(activity)

    fun initOOKInterstitialAd(activity: Activity, slots: MutableList<InterstitialAdDTO>): OOKInterstitialAd =
        OOKInterstitialAd(activity, slots)
}
