/*
 * Seeds a remembered selected-language state from the view model's default and pairs it with the
 * current Context. It then installs that state, plus a listener that forwards to changeLanguage,
 * on the view model before rendering content with it.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM
import com.dalvero.stickermaker.core.services.configs.utils.Language

@Composable
fun LanguageInitializer(
    vm: LanguageVM = hiltViewModel(),
    content: @Composable (LanguageVM) -> Unit
) {
    val context = LocalContext.current
    // remember keeps this state across recompositions, so getDefaultLanguage runs only on the
    // first composition.
    val selectedLanguage = remember {
        mutableStateOf<Language?>(vm.getDefaultLanguage(context))
    }
    val state = LanguageState(context, selectedLanguage)

    // Reassigned on every recomposition, always before content runs, so content finds both fields
    // set.
    vm.state = state
    val listener = LanguageListener { language -> vm.changeLanguage(language) }
    vm.listener = listener
    content(vm)
}
