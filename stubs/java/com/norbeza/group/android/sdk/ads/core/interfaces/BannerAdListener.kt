// Stand-in for the maker's ads SDK (not served by any registry): banner callbacks the app implements.
package com.norbeza.group.android.sdk.ads.core.interfaces

interface BannerAdListener {
    fun onMobileAdsInitialized()
    fun onRequest()
    fun onShow()
    fun onAdLoaded()
    fun onAdClicked()
    fun onImpression()
    fun onAdFailedToLoad(code: String, description: String)
    fun onLeftApplication()
    fun onReturnedToApplication()
}
