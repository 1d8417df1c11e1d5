/*
 * Wraps app content in nested providers, outermost first: ProvideDimens picks a dimension set and
 * exposes it through LocalAppDimens, overscroll and the elevation overlay are switched off,
 * MaterialTheme applies colors, typography and shapes, and content alpha is then forced to full
 * opacity. The alpha override sits inside MaterialTheme because MaterialTheme provides its own
 * content alpha, which would otherwise win.
 */
package com.dalvero.stickermaker.common.ui.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.utils.isTablet

/**
 * Full opacity, so text and icons are not dimmed by the default content alpha.
 */
private const val DefaultContentAlpha: Float = 1f

/**
 * Provides the right theme and dimensions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StickerMakerTheme(content: @Composable () -> Unit) {
    ProvideDimens(
        configuration = LocalConfiguration.current,
        context = LocalContext.current
    ) {
        // Null overscroll configuration turns off the overscroll effect, and null elevation
        // overlay stops surfaces being tinted by elevation in dark colors.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
            LocalElevationOverlay provides null
        ) {
            MaterialTheme(
                colors = colors(),
                typography = typography,
                shapes = shapes,
            ) {
                CompositionLocalProvider(
                    LocalContentAlpha provides DefaultContentAlpha,
                    content = content
                )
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
    // remember has no keys, so the set is chosen once and is not picked again for a later
    // configuration in the same composition.
    val dimensionSet = remember {
        when {
            // Height is checked first: a tablet only 550dp tall still gets small.
            configuration.screenHeightDp <= 600 -> small
            !context.isTablet() -> medium
            else -> expanded
        }
    }

    CompositionLocalProvider(
        LocalAppDimens provides dimensionSet,
        content = content
    )
}
