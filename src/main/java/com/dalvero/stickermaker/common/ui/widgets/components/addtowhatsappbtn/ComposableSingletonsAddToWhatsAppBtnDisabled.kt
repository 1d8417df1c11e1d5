/*
 * Provides a singleton holding one composable lambda, scoped to a Row, that draws the localized
 * "added to WhatsApp" text with start padding and text style taken from the current theme.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * The lambda is created once, when the object is first loaded, so every caller reuses the same
 * instance rather than building a new one on each recomposition.
 */
object ComposableSingletonsAddToWhatsAppBtnDisabled {
  // Label shown inside the disabled add-to-WhatsApp button
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.added_to_whatsapp),
        Modifier.padding(start = LocalTheme.dimen.addToWhatsAppTextPadding),
        style = LocalTheme.typography.addToWhatsAppText,
    )
  }
}
