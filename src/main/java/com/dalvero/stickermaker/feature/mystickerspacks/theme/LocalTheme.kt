package com.dalvero.stickermaker.feature.mystickerspacks.theme

import androidx.compose.runtime.Composable

object LocalTheme {
    val dimen: Dimensions
        @Composable
        get() = LocalAppDimens.current

    val typography: Typography
        @Composable
        get() = LocalAppTypography.current
}
