/*
 * Draws a banner ad slot for one ad key when the view model allows it. A fixed-height, centered
 * box wraps the network's own ad view. All shared state, slot lists, callbacks and feature flags
 * come from the Hilt-provided view model. The ad view's own height and the modifier passed in are
 * kept separate from the outer box's height.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ads.banner

import android.app.Activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.norbeza.group.android.sdk.ads.networks.ook.banner.ui.OOKAdView
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil

@Composable
public fun AdView(
  index: Int,
  modifier: Modifier = Modifier,
  activity: Activity,
  key: AdKey,
  height: Dp = 90.dp,
  verticalPadding: Dp = 0.dp,
  vm: AdViewVM = hiltViewModel<AdViewVM>(),
): Unit {
  // When this check is false, nothing is emitted at all, so the banner takes up no layout space.
  if (vm.needToShowAd())
      Box(
          Modifier.height(vm.getBoxBannerAdHeight(height, verticalPadding)),
          Alignment.Center,
      ) {
        // The key's name is lowercased before it is passed in, while slots and callbacks are
        // looked up by the unchanged name. The frame layout and initialized flag are the service's
        // mutable states, handed over as they are.
        OOKAdView(
            index,
            key.name.lowercase(),
            vm.adFrameLayout,
            vm.alreadyInitialized,
            modifier,
            activity,
            vm.getBannerAdSlots(key),
            height,
            "#ffffff",
            R.drawable.ic_banner_ad_label,
            BuildConfigUtil.isDevMode(),
            vm.isEnabledAdTestingMode(),
            vm.getBannerAdsCallback(key),
            vm.isEnabledGDPR(),
            vm.isEnabledAdDebugger(),
            vm.isEnabledMaxAutoRefresh(),
            vm.config.googleCmpState,
        )
      }
}
