/*
 * Displays the user's sticker packs as a paged vertical grid. The public composable reads a pack
 * list stored under a navigation key. Only on the my-packs screen does it pass that list and the
 * updated pack to an initializer, whose view model supplies the state and listener for the private
 * UI composable. That composable renders each pack by index through the listener. It adds a
 * trailing cell that shows a spinner while loading and otherwise requests another page. When the
 * pack list becomes empty, it navigates home.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.StickerMakerTheme
import com.dalvero.stickermaker.common.ui.utils.centerItem
import com.dalvero.stickermaker.common.ui.utils.isTablet
import com.dalvero.stickermaker.common.ui.widgets.components.EmptySpace
import com.dalvero.stickermaker.common.ui.widgets.components.LoadingSpinner
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack.MyStickersPack
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksInitializer
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksListener
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksState
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

@Composable
fun MyStickersPacks(
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
    navigation: AppNavigator,
) {
    // This lookup runs before the screen check, so it happens on every recomposition, even when
    // another screen is showing.
    val stickersPacks = navigation.getParcelable<List<StickersPack>>(ParcelableKey.MY_STICKERS_PACKS_KEY)
    MyStickersPacksTheme {
        if (navigation.isMyStickersPacksScreen()) {
            // The content lambda force-unwraps vm.state, so the initializer must set state before
            // calling content, or it throws NullPointerException.
            MyStickersPacksInitializer(
                navigation = navigation,
                list = stickersPacks,
                pack = MyStickersPackData.getUpdatedMyStickersPack(),
                content = { vm ->
                    val state = vm.state!!
                    MyStickersPacksUiSide(
                        state = state,
                        listener = vm.listener,
                        logHideTutorial = logHideTutorial,
                        createNewSticker = createNewSticker,
                    )
                }
            )
        }
    }
}

@Composable
private fun MyStickersPacksUiSide(
    state: MyStickersPacksState,
    listener: MyStickersPacksListener,
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
) {
    val context = LocalContext.current
    // Tablets request 15 packs per page across 3 columns, and phones request 10 across 2, so one
    // page fills five rows in both cases.
    val myStickersPacksGridPageSize = if (context.isTablet()) 15 else 10
    val myStickersPacksGridColumns = if (context.isTablet()) 3 else 2
    // Padding comes before background in the modifier chain, so the white fill covers only the
    // area inside the horizontal padding.
    Column(
        modifier = Modifier
            .padding(
                start = LocalTheme.dimen.myStickersPacksVerticalListPaddingStartAndEnd,
                end = LocalTheme.dimen.myStickersPacksVerticalListPaddingStartAndEnd
            )
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No packs left to show: go back to the home screen
        val noStickersPacks = state.stickersPacks.value.items.isEmpty()
        // The effect is keyed on the boolean, so it restarts only when emptiness flips: going from
        // 3 packs to 0 launches it, but going from 3 to 2 does not.
        LaunchedEffect(noStickersPacks) {
            if (noStickersPacks) state.navigation.goToHome()
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(myStickersPacksGridColumns),
            contentPadding = PaddingValues(
                top = LocalTheme.dimen.myStickersPacksVerticalListPaddingTopBottom,
                bottom = LocalTheme.dimen.myStickersPacksVerticalListPaddingTopBottom,
            ),
            verticalArrangement = Arrangement.spacedBy(LocalTheme.dimen.myStickersPacksVerticalListPaddingTopBottom),
            horizontalArrangement = Arrangement.spacedBy(LocalTheme.dimen.myStickersPacksVerticalListPaddingStartAndEnd),
        ) {
            // When the list is empty, this also drops the trailing paging cell, so no page request
            // starts while the screen is heading home.
            if (!noStickersPacks) {
                // Keys are positions, not pack identities, so removing a pack shifts every later
                // key. Each cell reads its pack through listener.getStickersPack(index), which
                // needs at least count entries behind it.
                items(
                    count = state.stickersPacks.value.items.size,
                    key = { index -> index }
                ) { index ->
                    MyStickersPack(
                        position = index.toString(),
                        stickersPack = listener.getStickersPack(index),
                        stickerImgSize = LocalTheme.dimen.myStickersPacksVerticalListStickerSize,
                        navigation = state.navigation,
                        logHideTutorial = logHideTutorial,
                        createNewSticker = createNewSticker,
                    )
                }
                // This cell follows the last pack, so it is composed only once the user scrolls
                // near the end of the grid.
                centerItem {
                    if (state.stickersPacks.value.isLoading) {
                        LoadingSpinner()
                    } else {
                        EmptySpace()
                        // Request the next page once the end of the grid is reached
                        LaunchedEffect(Unit) {
                            // The effect runs each time the not-loading branch enters composition,
                            // and again whenever a load finishes and the branch returns. So each
                            // arrival at the end asks for one more page of
                            // myStickersPacksGridPageSize packs.
                            listener.getStickersPacks(myStickersPacksGridPageSize)
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MyStickersPacksVerticalListPreview() {
    // The preview wraps an empty body in the app theme, so it shows only a blank background.
    StickerMakerTheme {

    }
}
