/*
 * Wraps stickers-packs content in providers that pick a Dimensions set and a Typography set from
 * screen height and a tablet check, then applies StickerMakerTheme inside both. The two choices
 * use different thresholds. For example, a tablet 800 dp high gets expanded dimensions but medium
 * typography.
 */
@file:JvmName("LocalThemeKt")

package com.dalvero.stickermaker.feature.stickerspacks.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.theme.StickerMakerTheme
import com.dalvero.stickermaker.common.ui.utils.isTablet

@Composable
fun StickersPacksTheme(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Dimensions are provided outermost and typography next, so everything inside,
    // StickerMakerTheme included, can read both locals.
    ProvideDimens(configuration, context) {
        ProvideTypography(configuration) {
            StickerMakerTheme {
                content()
            }
        }
    }
}

@Composable
fun ProvideDimens(
    configuration: Configuration,
    context: Context,
    content: @Composable () -> Unit
) {
    val selectedDimensions = when {
        configuration.screenHeightDp <= 600 -> compact
        !context.isTablet() -> medium
        else -> expanded
    }
    // remember has no keys, so the set chosen on first composition is kept while this call stays
    // in composition, even if screenHeightDp later changes.
    val dimensions = remember { selectedDimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensions, content = content)
}

@Composable
fun ProvideTypography(
    configuration: Configuration,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val selectedTypography = when {
        configuration.screenHeightDp <= 600 -> compactTypography
        // Expanded typography needs both a height over 850 dp and a tablet. A tablet exactly 850
        // dp high falls through to mediumTypography.
        configuration.screenHeightDp > 850 && context.isTablet() -> expandedTypography
        else -> mediumTypography
    }
    val typography = remember { selectedTypography }
    CompositionLocalProvider(LocalAppTypography provides typography, content = content)
}
