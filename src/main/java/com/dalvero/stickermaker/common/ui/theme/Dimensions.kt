/*
 * Holds one set of layout sizes, supplied to composables through LocalAppDimens.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.ui.unit.Dp

class Dimensions(
    val leftMenuEndSpace: Dp,
    val shareStickerBannerHeight: Dp,
    val shareStickerBannerPadding: Dp
)
