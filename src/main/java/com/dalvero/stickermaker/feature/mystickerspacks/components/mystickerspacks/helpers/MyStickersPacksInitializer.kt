/*
 * Passes the current context, navigator, optional pack list and optional pack into the
 * vertical-list view model, then hands that same view model to the caller's composable content.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM

@Composable
fun MyStickersPacksInitializer(
    navigation: AppNavigator,
    list: List<StickersPack>?,
    pack: StickersPack?,
    vm: MyStickersPacksVerticalListVM = hiltViewModel(),
    content: @Composable (MyStickersPacksVerticalListVM) -> Unit
) {
    val context = LocalContext.current
    // This runs on every recomposition, so init receives the current context and arguments each
    // time before content draws.
    vm.init(context, navigation, list, pack)
    content(vm)
}
