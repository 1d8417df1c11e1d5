/*
 * Stacks the tutorial overlay above the screen content in one Box, so the overlay draws on top and
 * receives taps first. It appears only when an area is recorded and that area's needToShowTutorial
 * flag is true.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM

@Composable
fun TutorialScaffold(
    modifier: Modifier = Modifier,
    tutorialArea: MutableState<TutorialArea?>,
    onShowcaseCompleted: (launchImagePicker: Boolean, vm: TutorialVM) -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        content()
        tutorialArea.value?.apply {
            // A null flag counts as false, so an area recorded without a flag never shows the
            // overlay.
            if (needToShowTutorial?.value == true) {
                Tutorial(
                    tutorialArea = tutorialArea,
                    onShowcaseCompleted = onShowcaseCompleted
                )
            }
        }
    }
}
