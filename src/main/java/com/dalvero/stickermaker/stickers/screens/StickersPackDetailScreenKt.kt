/*
 * Maps the StickersPackDetailScreen route to the feature's detail page, passing the shared
 * navigator straight through.
 */
package com.dalvero.stickermaker.stickers.screens

import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickersPackDetailPage

@Composable
fun StickersPackDetailScreen(navigation: AppNavigator) {
    StickersPackDetailPage(navigation)
}
