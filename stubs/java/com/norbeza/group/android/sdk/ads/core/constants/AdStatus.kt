// Stand-in for the maker's ads SDK (not served by any registry): result of an interstitial show request.
package com.norbeza.group.android.sdk.ads.core.constants

enum class AdStatus {
    SUCCESS, FAILED
}
