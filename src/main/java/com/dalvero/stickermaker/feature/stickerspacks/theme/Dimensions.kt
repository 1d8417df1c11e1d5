/*
 * Holds one set of spacing, size, elevation, corner and border values for the stickers-packs
 * screens, all in Dp. Three instances are built in DimensionsKt, and the chosen one is handed down
 * through LocalAppDimens.
 */
package com.dalvero.stickermaker.feature.stickerspacks.theme

import androidx.compose.ui.unit.Dp

/**
 * Has no defaults, so every instance must supply all eighteen values. It is not a data class, so
 * two instances compare by identity.
 */
class Dimensions(
    val stickersPacksVerticalListGridVerticalArrangement: Dp,
    val stickersPackCardElevation: Dp,
    val stickersPackCardCornerSize: Dp,
    val stickersPackCardBorder: Dp,
    val stickersPacksRecommendationPlaceHolderHeight: Dp,
    val stickersPacksRecommendationHeaderTopPadding: Dp,
    val stickersPacksRecommendationHeaderBottomPadding: Dp,
    val stickersPacksRecommendationHeaderStartPadding: Dp,
    val stickersPacksRecommendationItemBottomPadding: Dp,
    val stickersPacksRecommendationItemHorizontalPadding: Dp,
    val stickersPacksRecommendationCellSize: Dp,
    val stickersPacksTitleHorizontalPadding: Dp,
    val stickersPacksTitleTopPadding: Dp,
    val stickersPacksCellTopPadding: Dp,
    val stickersPacksCellHorizontalPadding: Dp,
    val stickersPacksCellBottomPadding: Dp,
    val noInternetBottomListPadding: Dp,
    val stickersPackAdViewPadding: Dp,
)
