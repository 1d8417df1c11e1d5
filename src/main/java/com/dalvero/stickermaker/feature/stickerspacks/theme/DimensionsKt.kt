/*
 * Defines the three Dimensions sets (compact, medium and expanded) and the composition local that
 * carries the chosen one. ProvideDimens picks which set to provide from the screen height and a
 * tablet check. The local defaults to medium, so a composable that reads it with no provider above
 * still gets values. Shared Float constants become Dp through the dp extension, and one-off values
 * are written inline.
 */
@file:JvmName("DimensionsKt")

package com.dalvero.stickermaker.feature.stickerspacks.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * These Float constants are reused across the three sets, so editing one changes every field built
 * from it in every set.
 */
private const val one = 1f
private const val sixteen = 16f
private const val fifteen = 15f
private const val eleven = 11f
private const val twelve = 12f
/**
 * This is an alias of twelve, so changing twelve also changes every padding built from medPadding,
 * in all three sets.
 */
private const val medPadding = twelve
private const val six = 6f
private const val twenty = 20f

/**
 * The default lambda runs only when the local is read without a provider, so medium is already
 * initialized even though it is declared below. Being static, a new provided value recomposes the
 * whole provided subtree rather than only the readers.
 */
val LocalAppDimens: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { medium }

/**
 * ProvideDimens picks this set for non-tablets taller than 600 dp. For example, a phone 780 dp
 * high gets 59.5 dp recommendation cells.
 */
val medium = Dimensions(
    stickersPacksVerticalListGridVerticalArrangement = 10.5.dp,
    stickersPackCardElevation = one.dp,
    stickersPackCardCornerSize = sixteen.dp,
    stickersPackCardBorder = 0.5.dp,
    stickersPacksRecommendationPlaceHolderHeight = 114.dp,
    stickersPacksRecommendationHeaderTopPadding = fifteen.dp,
    stickersPacksRecommendationHeaderBottomPadding = twelve.dp,
    stickersPacksRecommendationHeaderStartPadding = fifteen.dp,
    stickersPacksRecommendationItemBottomPadding = eleven.dp,
    stickersPacksRecommendationItemHorizontalPadding = sixteen.dp,
    stickersPacksRecommendationCellSize = 59.5.dp,
    stickersPacksTitleHorizontalPadding = twelve.dp,
    stickersPacksTitleTopPadding = 13.dp,
    stickersPacksCellTopPadding = six.dp,
    stickersPacksCellHorizontalPadding = six.dp,
    stickersPacksCellBottomPadding = 8.dp,
    noInternetBottomListPadding = 91.dp,
    stickersPackAdViewPadding = medPadding.dp,
)

/**
 * This set is chosen whenever screenHeightDp is 600 or less, for phones and tablets alike, because
 * the height check comes first.
 */
val compact = Dimensions(
    stickersPacksVerticalListGridVerticalArrangement = 9.5.dp,
    stickersPackCardElevation = one.dp,
    stickersPackCardCornerSize = sixteen.dp,
    stickersPackCardBorder = 0.5.dp,
    stickersPacksRecommendationPlaceHolderHeight = 104.dp,
    stickersPacksRecommendationHeaderTopPadding = 22.dp,
    stickersPacksRecommendationHeaderBottomPadding = eleven.dp,
    stickersPacksRecommendationHeaderStartPadding = sixteen.dp,
    stickersPacksRecommendationItemBottomPadding = 10.dp,
    stickersPacksRecommendationItemHorizontalPadding = fifteen.dp,
    stickersPacksRecommendationCellSize = 55.dp,
    stickersPacksTitleHorizontalPadding = eleven.dp,
    stickersPacksTitleTopPadding = medPadding.dp,
    stickersPacksCellTopPadding = 4.dp,
    stickersPacksCellHorizontalPadding = 5.dp,
    stickersPacksCellBottomPadding = 7.dp,
    noInternetBottomListPadding = 85.dp,
    stickersPackAdViewPadding = medPadding.dp
)

/**
 * This set is chosen for tablets taller than 600 dp. Card corners grow to 28 dp and the border to
 * 1 dp, while elevation stays at one.
 */
val expanded = Dimensions(
    stickersPacksVerticalListGridVerticalArrangement = 17.dp,
    stickersPackCardElevation = one.dp,
    stickersPackCardCornerSize = 28.dp,
    stickersPackCardBorder = one.dp,
    stickersPacksRecommendationPlaceHolderHeight = 182.dp,
    stickersPacksRecommendationHeaderTopPadding = 48.dp,
    stickersPacksRecommendationHeaderBottomPadding = twenty.dp,
    stickersPacksRecommendationHeaderStartPadding = twenty.dp,
    stickersPacksRecommendationItemBottomPadding = twenty.dp,
    stickersPacksRecommendationItemHorizontalPadding = twenty.dp,
    stickersPacksRecommendationCellSize = 95.5.dp,
    stickersPacksTitleHorizontalPadding = 19.dp,
    stickersPacksTitleTopPadding = 21.dp,
    stickersPacksCellTopPadding = 9.dp,
    stickersPacksCellHorizontalPadding = medPadding.dp,
    stickersPacksCellBottomPadding = medPadding.dp,
    noInternetBottomListPadding = 200.dp,
    stickersPackAdViewPadding = twenty.dp,
)
