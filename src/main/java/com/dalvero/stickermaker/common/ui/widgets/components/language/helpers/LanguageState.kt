/*
 * Pairs a Context with observable selected-language state that is nullable, so readers must handle
 * the case where no language is set.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language.helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalvero.stickermaker.core.services.configs.utils.Language

data class LanguageState(
    val context: Context,
    val selectedLanguage: MutableState<Language?>
)
