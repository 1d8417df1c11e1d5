// Stand-in for the maker's ads SDK (not served by any registry): interstitial callbacks the app implements.
package com.norbeza.group.android.sdk.ads.core.interfaces

interface InterstitialAdListener {
    fun onRequest()
    fun onAdFailedToShow()
    fun onMobileAdsInitialized()
    fun onImpression()
    fun onAdFailedToLoad(errorCode: String, message: String)
    fun onAdLoaded()
    fun onAdShown()
    fun onAdDismissed()
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onAdFailedToShowFullScreenContent(errorCode: String, message: String)
}
