/*
 * Top bar for the sticker pack detail screen: it shows the title, and its back button asks
 * StickersPacksVM to navigate back, passing the pack's identifier.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import androidx.compose.runtime.Composable

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.components.TopNavBarWithBackBtn
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM

@Composable
fun TopBar(
    title: String,
    stickersPacksVM: StickersPacksVM,
    navigation: AppNavigator,
    stickersPack: StickersPack
) {
    // The bare false fills TopNavBarWithBackBtn's second parameter by position.
    TopNavBarWithBackBtn(
        text = title,
        false,
        onClickLeftBtn = {
            stickersPacksVM.goBack(navigation, stickersPack.identifier)
        }
    )
}
