/*
 * Draws the check mark for one language row, pinned to the end of the constraint parent and
 * centred vertically. It is shown only when the row's language equals
 * state.selectedLanguage.value. Hidden rows use alpha 0, so the image still takes its space.
 * Because of this, the layout of a row does not shift when the selection moves between languages.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.configs.utils.Language

/**
 * Reading selectedLanguage.value during composition makes this icon recompose when the shared
 * selection changes. That is how the check moves to the newly selected row.
 */
@Composable
internal fun ConstraintLayoutScope.LanguageCheckedIcon(
    language: Language,
    sign: ConstrainedLayoutReference,
    state: LanguageState
) {
  Image(
      painter = painterResource(id = R.drawable.ic_checked),
      contentDescription = "",
      modifier = Modifier
          .constrainAs(ref = sign) {
            // Linking to parent.end places the icon at the far end. The end padding added
            // afterward keeps it inset from that edge.
            end.linkTo(anchor = parent.end)
            // Linking both top and bottom to the parent centres the icon vertically within the
            // row.
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
          }
          .padding(end = LocalTheme.dimen.languageCheckEndPadding)
          .size(size = LocalTheme.dimen.languageCheckIconSize)
          .alpha(alpha = if (language == state.selectedLanguage.value) 1F else 0F),
  )
}
