// Stand-in for the maker's ads SDK (not served by any registry): settings of a View banner.
package com.norbeza.group.android.sdk.ads.networks.ook.banner.utils

import androidx.annotation.DrawableRes
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener

data class OOKOptions(
    val slots: List<BannerAdDTO>,
    val watermarkLabelTextColor: String,
    @DrawableRes val watermarkLabel: Int,
    val isDebuggable: Boolean,
    val isTestMode: Boolean,
    val adListener: BannerAdListener,
    val isEnabledGdpr: Boolean,
    val isEnableAdDebugger: Boolean,
)
