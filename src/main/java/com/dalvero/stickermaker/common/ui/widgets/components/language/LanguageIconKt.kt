/*
 * Draws a language flag from a drawable resource id at the start of the constraint parent, centred
 * vertically. It uses the theme's start padding and icon size. The reference passed as
 * languageFlag is also what LanguageName anchors its start to. The two must share one
 * ConstraintLayoutScope.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
internal fun ConstraintLayoutScope.LanguageIcon(
    @DrawableRes flagResId: Int,
    languageFlag: ConstrainedLayoutReference
) {
  Image(
      painter = painterResource(id = flagResId),
      contentDescription = "",
      modifier = Modifier
          .constrainAs(ref = languageFlag) {
            // Top and bottom both link to the parent, so the flag is centred vertically rather
            // than aligned to the top.
            top.linkTo(anchor = parent.top)
            start.linkTo(anchor = parent.start)
            bottom.linkTo(anchor = parent.bottom)
          }
          .padding(start = LocalTheme.dimen.languageIconStartPadding)
          .size(size = LocalTheme.dimen.languageIconSize)
  )
}
