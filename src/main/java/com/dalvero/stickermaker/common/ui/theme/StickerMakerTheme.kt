/*
 * Exposes current dimensions and Material colors; the getters read composition locals, so only
 * composables can call them.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

object StickerMakerTheme {
    val dimen: Dimensions
        @Composable get() = LocalAppDimens.current

    val colors: Colors
        @Composable get() = MaterialTheme.colors
}
