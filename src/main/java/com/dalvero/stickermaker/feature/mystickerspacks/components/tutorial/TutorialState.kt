/*
 * Builds the geometry for a tutorial overlay that highlights one laid-out area. getTutorialState
 * reads density, theme dimensions and configuration during composition, and it measures the area's
 * bounds in the root. It then packs the resulting pixel values into a TutorialState. The
 * TutorialState then classifies tap offsets: a tap inside the area opens the image picker, and a
 * tap outside the full-width band across the area's rows is also valid.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme

data class TutorialState(
    val context: Context,
    val padding: Float,
    val areaCords: LayoutCoordinates,
    val areaRect: Rect,
    val cornerRadius: Float,
    val config: Configuration,
    val topLeft: Offset,
    val areaWidth: Float,
    val areaFullWidthRect: Rect,
    val backgroundAlpha: Float
) {
    fun needToOpenImagePicker(offset: Offset) = areaRect.contains(offset)
    private fun isNotAnEmptySurface(offset: Offset) = !areaFullWidthRect.contains(offset)
    /**
     * A tap is rejected only when it lands in the band but outside the area. For example, with the
     * area at x 100..300 and the band at 0..screen width, a tap at x 50 in the same rows is
     * invalid.
     */
    fun isTapValid(offset: Offset) = needToOpenImagePicker(offset) || isNotAnEmptySurface(offset)
}

@Composable
fun getTutorialState(
    area: TutorialArea
): TutorialState {
    val context = LocalContext.current
    val padding = with(LocalDensity.current) { (LocalTheme.dimen.myStickersPacksTutorialPadding).toPx() }
    val coordinates = area.coordinates
    val rect = coordinates.boundsInRoot()
    val cornerRadius =
        with(LocalDensity.current) { (LocalTheme.dimen.myStickersPackCardCornerSize).toPx() }
    val configuration = LocalConfiguration.current
    // The area's corner, moved out by the padding on both axes.
    val topLeft = Offset(rect.topLeft.x - padding, rect.topLeft.y - padding)
    // The screen width minus the left inset counted on both sides. For example, a 1080px screen
    // with rect.left 116 and padding 16 gives topLeft.x 100 and areaWidth 880.
    val areaWidth = with(LocalDensity.current) {
        configuration.screenWidthDp.dp.toPx()
    } - topLeft.x * 2
    // Band from x 0 to the screen's right edge across the area's rows.
    val areaFullWidthRect = rect.copy(left = 0f, right = areaWidth + topLeft.x * 2, bottom = rect.bottom)
    val backgroundAlpha = .77f

    return TutorialState(
        context, padding, coordinates, rect, cornerRadius,
        configuration, topLeft, areaWidth, areaFullWidthRect, backgroundAlpha
    )
}
