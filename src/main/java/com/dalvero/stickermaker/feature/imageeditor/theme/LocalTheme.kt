package com.dalvero.stickermaker.feature.imageeditor.theme

import androidx.compose.runtime.Composable

object LocalTheme {
    val dimen: Dimensions
        /**
         * Composable getter, so the value comes from the nearest provider at the call site.
         */
        @Composable get() = LocalAppDimens.current
    val typography: Typography
        @Composable get() = LocalAppTypography.current
}
