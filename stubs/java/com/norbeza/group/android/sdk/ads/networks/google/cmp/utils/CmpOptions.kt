// Stand-in for the maker's ads SDK (not served by any registry): options of one consent (CMP) request.
package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

data class CmpOptions(
    val isManualRequest: Boolean,
    val isGdprRequired: Boolean,
    val enableForDebugging: Boolean,
)
