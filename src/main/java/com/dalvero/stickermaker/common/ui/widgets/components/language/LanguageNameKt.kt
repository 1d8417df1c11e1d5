/*
 * Shows the language's title just after the flag, centred vertically in the row. The text is white
 * for the selected language and black for the others. It uses the same comparison as
 * LanguageCheckedIcon, so the text colour and the check mark switch together whenever the
 * selection changes.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.configs.utils.Language

@Composable
internal fun ConstraintLayoutScope.LanguageName(
    language: Language,
    state: LanguageState,
    languageName: ConstrainedLayoutReference,
    languageFlag: ConstrainedLayoutReference
) {
  // The padding comes before constrainAs, so the start padding is the gap between the end of the
  // flag and the start of the text.
  Text(
      text = language.title,
      modifier = Modifier
          .padding(start = LocalTheme.dimen.languageTextStartPadding)
          .constrainAs(ref = languageName) {
            // Anchoring to languageFlag.end rather than to the parent keeps the name after the
            // flag at whatever width the flag has.
            start.linkTo(anchor = languageFlag.end)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
          },
      style = LocalTheme.typography.languageItemText,
      color = if (language == state.selectedLanguage.value) Color.White else Color.Black,
  )
}
