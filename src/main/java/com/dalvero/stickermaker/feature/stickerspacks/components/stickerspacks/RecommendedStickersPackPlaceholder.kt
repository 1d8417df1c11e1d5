package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import androidx.compose.runtime.Composable

/**
 * Grey card shown in place of a recommended pack while the first page loads.
 */
@Composable
fun RecommendedStickersPackPlaceHolder() {
    ComposableSingletonsRecommendedStickersPackPlaceholderKt.lambda1()
}
