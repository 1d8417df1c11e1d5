/*
 * Bundles what HomeInitializer gathers for the home screen; the tutorial flag appears twice, as
 * the value read at composition and as mutable state that screens can change.
 */
package com.dalvero.stickermaker.stickers.screens.home

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

data class HomeState(
    val navigation: AppNavigator,
    val needToShowTutorial: Boolean,
    val needToShowTutorialState: MutableState<Boolean>,
    val arrowTopPadding: MutableState<Offset>,
    val scaffoldState: ScaffoldState,
    val screenHeight: Dp,
    val drawerWidth: Dp
)
