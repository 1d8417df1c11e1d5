/*
 * Bundles a language-change callback into one value handed to the view model.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language.helpers

import com.dalvero.stickermaker.core.services.configs.utils.Language

data class LanguageListener(
    val changeLanguage: (Language) -> Unit,
)
