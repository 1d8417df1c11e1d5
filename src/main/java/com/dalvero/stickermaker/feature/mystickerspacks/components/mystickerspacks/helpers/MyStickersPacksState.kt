/*
 * Pairs the navigator with observable sticker pack data, which starts from a default DataState.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.helpers.DataState
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

data class MyStickersPacksState(
    val navigation: AppNavigator,
    var stickersPacks: MutableState<DataState<StickersPack>> = mutableStateOf(DataState()),
    var updatedStickersPack: StickersPack? = null
)
