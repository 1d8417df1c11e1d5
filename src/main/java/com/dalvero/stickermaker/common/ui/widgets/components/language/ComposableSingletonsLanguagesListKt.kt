/*
 * Builds a composable lambda that shows one LanguagesList inside a Row. The lambda creates a
 * LanguageState from LocalContext.current and a remembered MutableState that starts at
 * Language.EN. The listener ignores every event, so the starting selection never changes here.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageListener
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.core.services.configs.utils.Language

/**
 * Holds the preview content of the languages list: English preselected and a no-op listener.
 */
internal object ComposableSingletonsLanguagesListKt {

  /**
   * The lambda reads LocalContext and calls remember, so it can only be invoked during
   * composition.
   */
  internal var `lambda-1`: @Composable () -> Unit = @Composable {
          Row(
              modifier = Modifier,
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top,
          ) {
              // remember keeps the same MutableState across recompositions, so the EN selection is
              // not rebuilt on each pass.
              LanguagesList(
                  state = LanguageState(
                      context = LocalContext.current,
                      selectedLanguage = remember { mutableStateOf(value = Language.EN) }
                  ),
                  listener = LanguageListener {}
              )
          }

      }
}
