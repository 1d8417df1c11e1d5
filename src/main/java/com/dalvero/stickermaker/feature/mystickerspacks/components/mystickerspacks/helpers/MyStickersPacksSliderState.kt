/*
 * Holds the Compose state behind the sticker packs slider, with a context and navigator alongside.
 * The pack list starts as Loading, the tutorial area as null and the pack count at zero. The
 * tutorial flag and arrow offset stay null unless the caller supplies them, so readers must handle
 * their absence.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.elrivik.maker.common.data.ListViewState
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea

/**
 * The data class copy is shallow, so a copy shares these same MutableState holders, and writes
 * through either one reach both.
 */
data class MyStickersPacksSliderState(
    val context: Context,
    val navigation: AppNavigator,
    var stickersPacks: MutableState<ListViewState<StickersPack>> =
        mutableStateOf(ListViewState.Loading),
    var needToShowTutorial: MutableState<Boolean>? = null,
    var arrowTopPadding: MutableState<Offset>? = null,
    var tutorialArea: MutableState<TutorialArea?> =
        mutableStateOf(null),
    var countStickersPacks: MutableState<Int> = mutableStateOf(0)
)
