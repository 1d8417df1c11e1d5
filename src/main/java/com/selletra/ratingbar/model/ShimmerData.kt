/*
 * Carries shimmer colors, a progress value and a border flag that is off by default.
 */
package com.selletra.ratingbar.model

import androidx.compose.ui.graphics.Color

data class ShimmerData(val colors: List<Color>, val progress: Float, val drawBorder: Boolean = false)
