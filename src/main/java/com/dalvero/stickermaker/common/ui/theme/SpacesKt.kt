/*
 * Composition local for Spaces, defaulting to a 4 dp instance when none is provided.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSpaces = staticCompositionLocalOf { Spaces() }
