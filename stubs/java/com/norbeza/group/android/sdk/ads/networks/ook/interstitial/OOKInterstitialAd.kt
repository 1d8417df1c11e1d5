// Stand-in for the maker's ads SDK interstitial (not served by any registry; ads are not rebuilt).
// load() reports a request and a loaded ad when there is a slot; show() reports success, then the ad
// as shown and dismissed at once, so the app's flow goes on. Without a loaded ad, show() fails.
package com.norbeza.group.android.sdk.ads.networks.ook.interstitial

import android.app.Activity
import android.util.Log
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener

class OOKInterstitialAd(activity: Activity, private val slots: MutableList<InterstitialAdDTO>) {
    private var verbose = false
    private var listener: InterstitialAdListener? = null
    private var loaded = false
    private var mobileAdsInitialized = false

    fun setVerboseLogging(enabled: Boolean) {
        verbose = enabled
    }

    // Test ads, the GDPR dialog and the ad debugger have nothing to switch in this stand-in.
    fun setAdTestingMode(enabled: Boolean) {}

    fun enableGdprDialog(enabled: Boolean) {}

    fun enableAdDebugger(enabled: Boolean) {}

    fun load(listener: InterstitialAdListener) {
        this.listener = listener
        if (!mobileAdsInitialized) {
            mobileAdsInitialized = true
            listener.onMobileAdsInitialized()
        }
        listener.onRequest()
        loaded = slots.isNotEmpty()
        if (loaded) listener.onAdLoaded() else listener.onAdFailedToLoad("NO_SLOTS", "No interstitial slot")
    }

    fun show(onResult: (AdStatus) -> Unit) {
        val current = listener
        if (!loaded || current == null) {
            if (verbose) Log.d("OOKInterstitialAd", "show requested with no loaded ad")
            onResult(AdStatus.FAILED)
            return
        }
        onResult(AdStatus.SUCCESS)
        current.onAdShown()
        current.onImpression()
        current.onAdDismissed()
    }
}
