/*
 * Holds two fixed composable lambdas kept as JVM fields. One draws a full-width gray box whose
 * height comes from the theme, and the other calls RecommendedStickersPackPlaceHolder with no
 * arguments.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalvero.stickermaker.common.ui.theme.gray100
import com.dalvero.stickermaker.feature.stickerspacks.theme.LocalTheme

internal object ComposableSingletonsRecommendedStickersPackPlaceholderKt {
  /**
   * The box fills the parent's width while its height is fixed by the theme dimension, so the gray
   * block spans any container it sits in.
   */
  @JvmField
  internal val lambda1: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .height(LocalTheme.dimen.stickersPacksRecommendationPlaceHolderHeight)
        .fillMaxWidth()
        .background(gray100)
    )
  }

  @JvmField
  internal val lambda2: @Composable () -> Unit = {
    RecommendedStickersPackPlaceHolder()
  }
}
