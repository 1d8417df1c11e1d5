/*
 * Draws a tutorial overlay inside a Box: a description text and a "got it" text in the bottom-end
 * corner. After layout, the description writes its bottom-center root position into the caller's
 * shared Offset state. Both texts stay transparent while that state still holds Offset.Zero.
 * Tapping the button calls the view model's openDialogs and then onClickGotIt.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM

@Composable
internal fun BoxScope.TutorialContent(
  vm: TutorialVM = hiltViewModel(),
  arrowTopPadding: MutableState<Offset>? = null,
  onClickGotIt: () -> Unit,
  onClick: () -> Unit
) = MyStickersPacksTheme {
  // Local copy of the last measured position, which decides which branch the positioning callback
  // takes.
  val arrowTopPaddingFinal = remember { mutableStateOf(Offset.Zero) }
  // A null shared state never equals Offset.Zero, so without one both texts are fully opaque.
  val alpha =
    if (arrowTopPadding?.value == Offset.Zero) 0f else 1f
  Column(
    modifier = Modifier
      .padding(horizontal = LocalTheme.dimen.tutorialHorizontalPadding)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(R.string.tutorial_description),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = LocalTheme.dimen.tutotialTextPadding)
        .onGloballyPositioned {
          // Publish the text's bottom center to the shared state while it differs from the local copy
          if (arrowTopPaddingFinal.value != arrowTopPadding?.value) {
            arrowTopPadding?.value = it.boundsInRoot().bottomCenter
          } else {
            // This branch runs when both values match. Example: with both at Offset.Zero, the
            // first pass stores the bottom center here, the next pass finds them unequal and
            // copies it into the shared state, and alpha becomes 1.
            arrowTopPaddingFinal.value = it.boundsInRoot().bottomCenter
          }
        }
        .alpha(alpha)
        .clickable(onClick = onClick),
      style = LocalTheme.typography.tutorialDescriptionText,
      textAlign = TextAlign.Center
    )
  }
  // This text sits in the enclosing Box rather than the Column, which is what lets it align to the
  // bottom-end corner. Because clickable comes before padding, the padded area also takes taps.
  Text(
    text = stringResource(R.string.tutorial_btn_text),
    modifier = Modifier
      .clickable {
        vm.openDialogs()
        onClickGotIt()
      }
      .padding(
        end = LocalTheme.dimen.tutorialButtonEndPadding,
        bottom = LocalTheme.dimen.tutorialButtonBottomPadding
      )
      .align(Alignment.BottomEnd)
      .alpha(alpha),
    style = LocalTheme.typography.tutorialButtonText
  )
}
