/*
 * Provides three Dimensions presets and a composition local for them, falling back to medium when
 * no value is provided above the caller.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalAppDimens = staticCompositionLocalOf { medium }

val small = Dimensions(
    leftMenuEndSpace = 79.dp,
    shareStickerBannerHeight = 50.dp,
    shareStickerBannerPadding = 7.dp,
)

val medium = Dimensions(
    leftMenuEndSpace = 99.dp,
    shareStickerBannerHeight = 50.dp,
    shareStickerBannerPadding = 7.dp,
)

/**
 * The presets differ only in leftMenuEndSpace.
 */
val expanded = Dimensions(
    leftMenuEndSpace = 284.dp,
    shareStickerBannerHeight = 50.dp,
    shareStickerBannerPadding = 7.dp,
)
