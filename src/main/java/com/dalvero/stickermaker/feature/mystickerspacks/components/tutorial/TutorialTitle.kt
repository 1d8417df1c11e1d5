/*
 * Lays out the current tutorial area's content in a full-width box beside the highlighted bounds.
 * The start padding is the bounds' right edge, the end padding is offset.x, and both are clamped
 * at zero. The box's height matches the bounds. The vertical offset is state that is set once the
 * box is positioned, so the first frame draws at y 0 and a recomposition moves the box down.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

@Composable
fun TutorialTitle(
    currentArea: MutableState<TutorialArea?>,
    boundsInParent: Rect,
    offset: Offset
) {

    var contentOffsetY by remember { mutableStateOf(0f) }

    // currentArea must hold a value while this is composed, or the !! throws.
    val content = currentArea.value!!.content
    val density = LocalDensity.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = with(density) { contentOffsetY.toDp() })
            .padding(
                start = with(density) { getPositivePadding(boundsInParent.right).toDp() },
                end = with(density) { getPositivePadding(offset.x).toDp() }
            )
            .height(with(density) { boundsInParent.size.height.toDp() })
            .onGloballyPositioned {
                // Setting the state here triggers a recomposition that applies the offset.
                contentOffsetY = boundsInParent.topCenter.y
            }
    ) {
        content()
    }
}

fun getPositivePadding(padding: Float): Float {
    // Compose padding must not be negative, so -12f becomes 0f while 40f stays 40f.
    return if (padding > 0f) padding else 0f
}
