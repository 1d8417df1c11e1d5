/*
 * Keeps an empty composable, and one that renders StickersPacks with a fresh AppNavigator and
 * passes the empty lambda in as its header.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import androidx.compose.runtime.Composable

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

internal object ComposableSingletonsRecommendedStickersPacksKt {
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
  }

  @JvmField
  internal val lambda2: @Composable () -> Unit = {
    StickersPacks(navigation = AppNavigator(), header = lambda1)
  }
}
