/*
 * Assembles the home screen's HomeState from stored preferences, screen size and remembered
 * Compose state, assigns it to the view model, then renders the content lambda with that view
 * model. The state is rebuilt and reassigned on every recomposition, always before content runs,
 * so content can read vm.state.
 */
package com.dalvero.stickermaker.stickers.screens.home

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.dalvero.stickermaker.common.ui.helpers.OnLifecycleEvent
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.StickerMakerTheme
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.SharedPreference

@Composable
fun HomeInitializer(
    navigation: AppNavigator,
    vm: HomeVM = hiltViewModel(),
    content: @Composable (vm: HomeVM) -> Unit
) {

    val context = LocalContext.current

    val needToShowTutorial = SharedPreference.needToShowTutorial(context)
    // Remembered once, so later recompositions keep its current value even though the stored
    // preference above is reread each time.
    val needToShowTutorialState = remember { mutableStateOf(needToShowTutorial) }
    val arrowTopPadding = remember { mutableStateOf(Offset.Zero) }

    val scaffoldState = rememberScaffoldState()

    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // The drawer spans the screen width minus the theme's end space; e.g. a 400.dp wide screen
    // with a 56.dp end space gives 344.dp.
    val drawerWidth =
        configuration.screenWidthDp.dp - StickerMakerTheme.dimen.leftMenuEndSpace

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Logged on every resume, not only on the first display.
                navigation.logEvent(AnalyticsEvent.DISPLAY_HOME_PAGE)
            }
            else -> {}
        }
    }

    vm.state = HomeState(
        navigation = navigation,
        needToShowTutorial = needToShowTutorial,
        needToShowTutorialState = needToShowTutorialState,
        arrowTopPadding = arrowTopPadding,
        scaffoldState = scaffoldState,
        screenHeight = screenHeight,
        drawerWidth = drawerWidth
    )
    content.invoke(vm)
}
