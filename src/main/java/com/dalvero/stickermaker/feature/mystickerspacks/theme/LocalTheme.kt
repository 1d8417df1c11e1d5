/*
 * Picks a dimension set and a typography set from screen height and the tablet check, then exposes
 * them to a composable subtree through composition locals. MyStickersPacksTheme nests
 * ProvideDimens outside ProvideTypography, and LocalTheme reads whatever those locals currently
 * hold.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.utils.isTablet


object LocalTheme {
    val dimen: Dimensions
        @Composable
        get() = LocalAppDimens.current

    val typography: Typography
        @Composable
        get() = LocalAppTypography.current
}


@Composable
fun MyStickersPacksTheme(
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    ProvideDimens(configuration = configuration, context) {
        ProvideTypography(configuration = configuration) {
            content()
        }
    }

}

@Composable
fun ProvideDimens(
    configuration: Configuration,
    context: Context,
    content: @Composable () -> Unit
) {

    // The remember has no keys, so the choice is made once, and a configuration change that keeps
    // this composition alive keeps the first set. Example: a 700dp-high phone gives medium.
    val dimensions = remember {
        when {
            configuration.screenHeightDp <= 600 -> compact
            !context.isTablet() -> medium
            else -> expanded
        }
    }
    CompositionLocalProvider(
        LocalAppDimens provides dimensions,
        content = content
    )
}

@Composable
fun ProvideTypography(
    configuration: Configuration,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val typography = remember {
        when {
            configuration.screenHeightDp <= 600 -> {
                compactTypography
            }

            // Unlike the dimensions, expanded typography needs both a tablet and a height above
            // 850dp, so an 800dp-high tablet gets expanded dimensions but medium typography.
            configuration.screenHeightDp > 850 && context.isTablet() -> {
                expandedTypography
            }

            else -> mediumTypography
        }
    }

    CompositionLocalProvider(
        LocalAppTypography provides typography,
        content = content
    )
}
