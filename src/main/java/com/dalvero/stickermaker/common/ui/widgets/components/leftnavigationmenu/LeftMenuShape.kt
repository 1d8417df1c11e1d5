package com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

/**
 * Drawer outline: a rectangle of the given size in pixels from the top start corner, so the
 * drawer takes only the menu width and leaves the rest of the screen to the scrim.
 */
fun leftMenuShape(width: Float, height: Float): Shape = GenericShape { _, _ ->
    moveTo(0f, 0f)
    lineTo(width, 0f)
    lineTo(width, height)
    lineTo(0f, height)
    close()
}
