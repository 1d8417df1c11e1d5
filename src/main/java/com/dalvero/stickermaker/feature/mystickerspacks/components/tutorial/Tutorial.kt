/*
 * Draws a tutorial overlay that dims the whole screen except a rounded hole around one recorded
 * target element, with a title, and ends the tutorial on a tap. The tutorialArea modifier fills a
 * shared MutableState from layout positioning, and Tutorial reads that same state. So the modifier
 * must be on a laid-out element before the overlay shows anything. Taps that the derived tutorial
 * state accepts are passed to onShowcaseCompleted, along with whether the image picker should
 * open.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM

@Composable
fun Tutorial(
    tutorialVM: TutorialVM = hiltViewModel(),
    tutorialArea: MutableState<TutorialArea?>,
    onShowcaseCompleted: (launchImagePicker: Boolean, vm: TutorialVM) -> Unit
) {
    // While no area has been recorded, nothing is composed and neither view-model call runs.
    tutorialArea.value?.let { area ->
        tutorialVM.listenFirebaseInAppMessaging()
        tutorialVM.logShowingTutorial()

        // The hole position, size, padding, corner radius and background alpha all come from this
        // one state derived from the area.
        val tutorialState = getTutorialState(area)
        Box {
            Canvas(
                Modifier
                    .fillMaxSize()
                    .pointerInput(area) {
                        // Keying pointerInput on area restarts detection when the area changes, so
                        // taps are checked against the current tutorialState instead of a stale
                        // capture.
                        detectTapGestures { offset ->
                            if (tutorialState.isTapValid(offset)) {
                                // Taps the state rejects do nothing and leave the overlay up.
                                val launchImagePicker =
                                    tutorialState.needToOpenImagePicker(offset)
                                onShowcaseCompleted(launchImagePicker, tutorialVM)
                            }
                        }
                    }
                    // Force draw in separate buffer
                    // so that BlendMode.Xor cuts the highlighted area out of the background
                    .graphicsLayer(alpha = 0.99f)
            ) {
                drawRect(
                    color = Color.Black,
                    alpha = tutorialState.backgroundAlpha
                )
                // Xor against the dim layer clears the pixels where they overlap, which leaves a
                // see-through hole. Its height is the area height plus padding on both sides.
                drawRoundRect(
                    color = Color.White,
                    topLeft = tutorialState.topLeft,
                    size = Size(
                        tutorialState.areaWidth,
                        tutorialState.areaRect.height + tutorialState.padding * 2
                    ),
                    cornerRadius = CornerRadius(tutorialState.cornerRadius),
                    blendMode = BlendMode.Xor
                )
            }


            // The title gets the area bounds and the hole's top-left so it can be placed relative
            // to the highlight.
            TutorialTitle(
                currentArea = tutorialArea,
                boundsInParent = tutorialState.areaRect,
                offset = tutorialState.topLeft
            )
        }
    }
}


fun Modifier.tutorialArea(
    tutorialArea: MutableState<TutorialArea?>,
    needToShowTutorial: MutableState<Boolean>?,
    content: @Composable BoxScope.() -> Unit
) =
    onGloballyPositioned {
        // Every positioning pass replaces the state with a new TutorialArea. If several elements
        // share one state, the last one positioned wins.
        tutorialArea.value = TutorialArea(
            coordinates = it,
            content = content,
            needToShowTutorial = needToShowTutorial
        )
    }
