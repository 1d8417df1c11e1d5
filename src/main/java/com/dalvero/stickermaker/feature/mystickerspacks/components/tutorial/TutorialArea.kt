/*
 * Holds one tutorial target: its layout coordinates, the composable drawn in a Box there, and an
 * optional flag that toggles its tutorial.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

data class TutorialArea(
    val coordinates: LayoutCoordinates,
    val content: @Composable BoxScope.() -> Unit,
    val needToShowTutorial: MutableState<Boolean>?,
)
