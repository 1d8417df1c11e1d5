/*
 * Initializes the horizontal-list view model with context, navigator and optional visibility,
 * offset and tutorial states. It then collects the view model's sticker-packs stream and writes
 * the collected value back into its state before handing the view model to content.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.elrivik.maker.common.data.ListViewState
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM

@Composable
fun MyStickersPacksSliderInitializer(
    navigation: AppNavigator,
    visibleState: MutableState<Boolean>? = null,
    offsetState: MutableState<Offset>? = null,
    tutorialState: MutableState<TutorialArea?> = remember {
        // When the caller passes no tutorial state, one is remembered at this call site and starts
        // as null.
        mutableStateOf(null)
    },
    vm: MyStickersPacksHorizontalListVM = hiltViewModel(),
    content: @Composable (MyStickersPacksHorizontalListVM) -> Unit
) {
    val context = LocalContext.current
    vm.init(context, navigation, visibleState, offsetState, tutorialState)
    // Remembered so the stream is fetched once per composition and collectAsState keeps the same
    // source across recompositions.
    val myStickersPacks = remember { vm.getMyStickersPacks() }
    // Until the first emission this yields the view model's current stickersPacks, and vm.state
    // must be non-null or the !! throws.
    val stickersPacks by myStickersPacks.collectAsState(initial = vm.state!!.stickersPacks)
    @Suppress("UNCHECKED_CAST")
    vm.state!!.stickersPacks = stickersPacks as MutableState<ListViewState<StickersPack>>
    content(vm)
}
