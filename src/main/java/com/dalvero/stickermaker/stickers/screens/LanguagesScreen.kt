/*
 * Shows the language selection screen by handing the app navigator to the shared LanguagesPage
 * component, with a Compose preview.
 */
package com.dalvero.stickermaker.stickers.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.components.language.LanguagesPage

@Composable
fun LanguagesScreen(navigation: AppNavigator) {
    LanguagesPage(navigation)
}

@Preview(
    name = "Languages Preview",
    showBackground = true
)
@Composable
private fun LanguagesPreview() {
    // The preview builds a fresh AppNavigator because no real navigation graph exists there.
    LanguagesScreen(AppNavigator())
}
