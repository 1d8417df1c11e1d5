/*
 * Wraps UI content in two composition-local providers, dimensions outside and typography inside.
 * Both are picked from the current configuration's screen height and the context's isTablet()
 * result, and content reads them back through LocalTheme.
 */
package com.dalvero.stickermaker.common.ui.widgets.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.utils.isTablet

@Composable
fun CommonUiWidgetsTheme(
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    ProvideDimens(configuration, context) {
        ProvideTypography(configuration) {
            content()
        }
    }
}

@Composable
fun ProvideDimens(
    configuration: Configuration,
    context: Context,
    content: @Composable (() -> Unit)
) {
    // Dimension set is chosen once by screen height and device type
    val dimensions = remember {
        // Branch order matters: any height of 600dp or less gives compact, even on a tablet. A
        // non-tablet taller than that gets medium, and only a tablet taller than 600dp reaches
        // expanded.
        when {
            configuration.screenHeightDp <= 600 -> compact
            context.isTablet().not() -> medium
            else -> expanded
        }
    }
    CompositionLocalProvider(LocalAppDimens provides dimensions, content = content)
}

@Composable
fun ProvideTypography(
    configuration: Configuration,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Typography is chosen once by screen height and device type
    val typography = remember {
        when {
            configuration.screenHeightDp <= 600 -> compactTypography
            // Expanded text needs both a tablet and more than 850dp, so an 800dp tablet gets
            // expanded dimensions but mediumTypography.
            configuration.screenHeightDp > 850 && context.isTablet() -> expandedTypography
            else -> mediumTypography
        }
    }
    CompositionLocalProvider(LocalAppTypography provides typography, content = content)
}
