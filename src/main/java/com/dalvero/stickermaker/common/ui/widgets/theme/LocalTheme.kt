/*
 * Exposes the dimensions and typography held in LocalAppDimens and LocalAppTypography as
 * properties readable from composable code.
 */
package com.dalvero.stickermaker.common.ui.widgets.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalTheme {
    val dimen: Dimensions
        @Composable
        get() = LocalAppDimens.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current
}
