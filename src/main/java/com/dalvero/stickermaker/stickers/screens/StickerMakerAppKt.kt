/*
 * Builds the app's root composable: inside the theme it gives the shared navigator the analytics
 * service and a remembered navigation controller, then hosts five screens keyed by route strings.
 * The host and every route turn off enter and exit animations, so screen changes are instant. Each
 * screen gets the same navigator, and some also get the Activity.
 */
package com.dalvero.stickermaker.stickers.screens

import android.app.Activity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.StickerMakerTheme
import com.dalvero.stickermaker.common.ui.widgets.components.Dialogs
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.stickers.screens.home.HomeScreen

@Composable
fun StickerMakerApp(activity: Activity, analyticsService: AnalyticsService, navigation: AppNavigator) {
    StickerMakerTheme {
        // This runs on every recomposition of the theme block, so the analytics service is set
        // again each time, always before the controller is handed over.
        navigation.setAnalyticsService(analyticsService)
        val navController = rememberNavController()
        Dialogs()
        // The host drives whatever controller setNavController returns, and the start destination
        // "HomeScreen" must match a route string declared below.
        NavHost(
            navController = navigation.setNavController(navController),
            startDestination = "HomeScreen",
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None }) {
            // Home Screen
            composable(
                "HomeScreen",
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }) { HomeScreen(activity, navigation) }
            composable(
                "MyStickersPacksScreen",
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }) { MyStickersPacksScreen(activity, navigation) }
            composable(
                "LanguagesScreen",
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }) { LanguagesScreen(navigation) }
            composable(
                "MyStickersPackDetailScreen",
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }) { MyStickersPackDetailScreen(activity, navigation) }
            composable(
                "StickersPackDetailScreen",
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }) { StickersPackDetailScreen(navigation) }
        }
    }
}
