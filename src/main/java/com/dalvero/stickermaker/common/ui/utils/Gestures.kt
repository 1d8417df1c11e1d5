/*
 * Returns a modifier that leaves the receiver unchanged when swiping is allowed, and otherwise
 * consumes every vertical pointer move above a pixel threshold.
 */
package com.dalvero.stickermaker.common.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs

fun Modifier.verticalScrollDisabled(isSwipeable: Boolean): Modifier =
    if (isSwipeable) {
        this
    } else {
        pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // Consume vertical moves larger than the threshold so parents don't scroll
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach {
                        // For example, a 25 px vertical step is consumed and a 15 px step is not.
                        if (abs(it.positionChange().y) > SWIPE_Y_HEIGHT) {
                            it.consume()
                        }
                    }
                }
            }
        }
    }

const val SWIPE_Y_HEIGHT = 20.0f
