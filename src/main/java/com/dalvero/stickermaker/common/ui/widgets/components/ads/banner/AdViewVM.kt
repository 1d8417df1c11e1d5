/*
 * Gives the banner ad composable everything it needs from three injected services. The banner
 * service supplies shared view state, slot lists and listeners. The config service supplies
 * feature flags and the CMP state. Analytics is only passed through to the listener the banner
 * service builds.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ads.banner

import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel

import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
public class AdViewVM
@Inject
constructor(
  private val bannerAdService: BannerAdService,
  public val config: ConfigService,
  private val analyticsService: AnalyticsService,
) : ViewModel() {
  // This is the service's own MutableState object, not a copy. Anything written through it is seen
  // by the service and by every view model that reads it.
  public val adFrameLayout: MutableState<FrameLayout?> = bannerAdService.adFrameLayout

  // This is shared with the service in the same way as the frame layout state.
  public val alreadyInitialized: MutableState<Boolean> = bannerAdService.isAlreadyInitialized

  // This returns null or a list exactly as the service gives them, and it is looked up by the
  // key's enum name.
  public fun getBannerAdSlots(key: AdKey): List<BannerAdDTO>? =
      bannerAdService.getBannerSlots(key.name)

  public fun isEnabledAdTestingMode(): Boolean = config.isEnabledAdTestingMode()

  public fun isEnabledAdDebugger(): Boolean = config.isEnabledAdDebugger()

  public fun isEnabledMaxAutoRefresh(): Boolean =
      config.allow(ConfigKey.IS_ENABLED_MAX_AUTO_REFRESH)

  public fun isEnabledGDPR(): Boolean = config.allow(ConfigKey.IS_ENABLED_GDPR)

  public fun getBannerAdsCallback(key: AdKey): BannerAdListener =
      bannerAdService.getBannerAdListener(analyticsService, key.name)

  // Returns false when the slot list is null and also when it is empty. Both cases count as having
  // no usable slot.
  public fun hasValidAdSlot(key: AdKey): Boolean {
    val bannerAdSlots = bannerAdService.getBannerSlots(key.name)
    return bannerAdSlots != null && bannerAdSlots.isNotEmpty()
  }

  // Whether the ad is shown depends only on this config call. The key and the slots are not
  // checked here.
  public fun needToShowAd(): Boolean = config.needToUpdateDataAfterCmpChanges()

  // The padding is counted twice, once above and once below. For example, 50.dp with 5.dp of
  // padding gives 60.dp.
  public fun getBoxBannerAdHeight(height: Dp, verticalPadding: Dp): Dp =
      height + verticalPadding * 2
}
