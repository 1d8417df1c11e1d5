/*
 * Contract for banner ads: a listener that logs ad events under a key, banner slot lists read by
 * key, and two Compose states that callers share.
 */
package com.dalvero.stickermaker.core.services.ads.banner

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService

interface BannerAdService {
    fun getBannerAdListener(analyticsService: AnalyticsService, key: String): BannerAdListener
    fun getBannerSlots(key: String): List<BannerAdDTO>
    val isAlreadyInitialized: MutableState<Boolean>
    val adFrameLayout: MutableState<FrameLayout?>
}
