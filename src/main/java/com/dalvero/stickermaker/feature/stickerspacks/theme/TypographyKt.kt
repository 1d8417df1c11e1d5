/*
 * Defines three fixed Typography sets and a composition local that hands one of them to
 * composables, falling back to the medium set when no provider sets a value. Each set is built
 * once in a run block. Header and title use black100, price uses gray550 and the added label uses
 * green200, all with the shared fonts family. The three sets differ only in font sizes.
 */
@file:JvmName("TypographyKt")

package com.dalvero.stickermaker.feature.stickerspacks.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.fonts
import com.dalvero.stickermaker.common.ui.theme.gray550
import com.dalvero.stickermaker.common.ui.theme.green200

/**
 * The factory lambda runs only when the local is read with no provider above it, so
 * mediumTypography, declared later in the file, is already initialized by then. Because the local
 * is static, replacing the provided value recomposes everything under the provider rather than
 * only the readers.
 */
val LocalAppTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { mediumTypography }

/**
 * Middle sizes: header 19sp, title 15sp, price and added 14sp.
 */
val mediumTypography: Typography = run {
    val color = black100
    val stickersPackRecommendHeaderText = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackTitleText = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackPriceText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = gray550,
        fontFamily = fonts
    )
    // Same size as the price text; only the SemiBold weight and green color set the added label
    // apart.
    val stickersPackRecommendPackAddedText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        color = green200,
        fontFamily = fonts
    )
    Typography(
        stickersPackRecommendHeaderText,
        stickersPackRecommendPackTitleText,
        stickersPackRecommendPackPriceText,
        stickersPackRecommendPackAddedText,
    )
}

/**
 * Each size is one to two sp below the medium set, for example a header of 17sp instead of 19sp.
 */
val compactTypography: Typography = run {
    val color = black100
    val stickersPackRecommendHeaderText = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackTitleText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackPriceText = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        color = gray550,
        fontFamily = fonts
    )
    val stickersPackRecommendPackAddedText = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        color = green200,
        fontFamily = fonts
    )
    Typography(
        stickersPackRecommendHeaderText,
        stickersPackRecommendPackTitleText,
        stickersPackRecommendPackPriceText,
        stickersPackRecommendPackAddedText,
    )
}

/**
 * Largest set, roughly 1.6 times the medium sizes: header 30sp against 19sp, price 22sp against
 * 14sp.
 */
val expandedTypography: Typography = run {
    val color = black100
    val stickersPackRecommendHeaderText = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackTitleText = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        color = color,
        fontFamily = fonts
    )
    val stickersPackRecommendPackPriceText = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        color = gray550,
        fontFamily = fonts
    )
    val stickersPackRecommendPackAddedText = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        color = green200,
        fontFamily = fonts
    )
    Typography(
        stickersPackRecommendHeaderText,
        stickersPackRecommendPackTitleText,
        stickersPackRecommendPackPriceText,
        stickersPackRecommendPackAddedText,
    )
}
