package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.components.TopNavBarWithBackBtn
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageInitializer
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme

/**
 * Languages screen: a top bar whose back button, like the system back, goes through LanguageVM,
 * and the list of languages.
 */
@Composable
fun LanguagesPage(navigation: AppNavigator) {
    CommonUiWidgetsTheme {
        LanguageInitializer { vm ->
            BackHandler { vm.goBack(navigation) }
            Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
                TopNavBarWithBackBtn(
                    text = stringResource(R.string.left_menu_language),
                    onClickLeftBtn = { vm.goBack(navigation) }
                )
                LanguagesList(vm.state, vm.listener)
            }
        }
    }
}
