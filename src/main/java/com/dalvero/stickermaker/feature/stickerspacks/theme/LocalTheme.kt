/*
 * Gives composables short access to the currently provided Dimensions and Typography through their
 * composition locals.
 */
package com.dalvero.stickermaker.feature.stickerspacks.theme

import androidx.compose.runtime.Composable

object LocalTheme {
    val dimen: Dimensions
        @Composable
        get() = LocalAppDimens.current

    val typography: Typography
        @Composable
        get() = LocalAppTypography.current
}
