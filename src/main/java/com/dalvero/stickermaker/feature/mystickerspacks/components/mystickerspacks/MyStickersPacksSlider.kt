/*
 * Renders the "my packs" strip as a title header above a horizontally scrolling row of pack cards.
 * A themed entry point passes navigation and tutorial state into an initializer, and the state it
 * builds drives a UI function that picks one layout from the current ListViewState. Loading shows
 * one shimmer card, Loaded shows every pack, and Empty shows one placeholder pack that the
 * tutorial can point at. The shared MutableState values for tutorial visibility, arrow offset and
 * tutorial area are passed down unchanged to the item composables. View-all buttons appear only
 * when the pack count is over 10.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elrivik.maker.common.data.ListViewState
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack.MyStickersPack
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksSliderInitializer
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksSliderState
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * Entry point. The default tutorialArea is remembered, so a caller that passes none still keeps
 * the same holder across recompositions.
 */
@Composable
fun MyStickersPacksSlider(
    navigation: AppNavigator,
    logHideTutorial: (event: AnalyticsEvent) -> Unit,
    createNewSticker: (stickersPack: StickersPack, showAdOnData: MutableState<Boolean>?, tutorialStepToNext: AnalyticsEvent, contentDescription: String) -> Unit,
    needToShowTutorial: MutableState<Boolean>? = null,
    arrowTopPadding: MutableState<Offset>? = null,
    tutorialArea: MutableState<TutorialArea?> = remember { mutableStateOf(null) },
) {
    MyStickersPacksTheme {
        MyStickersPacksSliderInitializer(
            navigation,
            needToShowTutorial,
            arrowTopPadding,
            tutorialArea,
        ) {
            // The non-null assertion requires the initializer to invoke this content only after
            // its state is set; a null state here throws NullPointerException.
            MyStickersPacksSliderUISide(
                state = it.state!!,
                logHideTutorial,
                createNewSticker,
            )
        }
    }
}

/**
 * Single fixed row, so the lazy grid scrolls sideways. It emits count indexed items and then
 * always one trailing slot, which stays empty when allBtn is null. The default count of 1 is what
 * makes the Loading and Empty cases show exactly one card.
 */
@Composable
private fun HorizontalGrid(
    count: Int = 1,
    content: @Composable (i: Int) -> Unit,
    allBtn: @Composable (() -> Unit)? = null,
) {
    // Remembered per call site, so the scroll position survives recomposition but resets if the
    // grid leaves composition.
    val state = rememberLazyGridState()
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = Modifier.height(LocalTheme.dimen.myStickersPacksHorizontalListSize),
        state = state,
        contentPadding = PaddingValues(
            horizontal = LocalTheme.dimen.myStickersPacksHorizontalListPaddingHorizontal,
        ),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(
            LocalTheme.dimen.myStickersPacksHorizontalListSpaceBetweenItems,
        ),
    ) {
        // content is called with indexes 0 to count - 1, which callers use to index their list.
        items(count) {
            content(it)
        }
        // The trailing slot is added even with no button, so the real items are never the last
        // grid entry.
        item {
            allBtn?.invoke()
        }
    }
}

/**
 * Reads the state's MutableState values, so any change to stickersPacks or countStickersPacks
 * recomposes this header and body.
 */
@Composable
internal fun MyStickersPacksSliderUISide(
    state: MyStickersPacksSliderState,
    logHideTutorial: (event: AnalyticsEvent) -> Unit,
    createNewSticker: (stickersPack: StickersPack, showAdOnData: MutableState<Boolean>?, tutorialStepToNext: AnalyticsEvent, contentDescription: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White),
    ) {
        Row(
            modifier = Modifier
                .height(LocalTheme.dimen.myStickersPacksHorizontalListHeaderHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.my_packs),
                modifier = Modifier
                    .padding(
                        start = LocalTheme.dimen.myStickersPacksHorizontalListPaddingHorizontal,
                    ),
                style = LocalTheme.typography.myStickersPacksHorizontalListTitle,
            )
            // The weighted spacer takes the leftover width, pushing the small button to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // Both checks are needed because the cast below throws if the list is not Loaded. For
            // example, a count of 11 with a Loaded list shows the button, while a count of 10
            // hides it.
            if (state.countStickersPacks.value > 10 && state.stickersPacks.value is ListViewState.Loaded) {
                SmallViewAllBtn(
                    state.navigation,
                    list = ((state.stickersPacks.value) as ListViewState.Loaded).items,
                )
            }
        }
        // Exactly one body is drawn per state. Error and any other state draw only the header row.
        when (state.stickersPacks.value) {
            is ListViewState.Loading -> {
                HorizontalGrid(content = { MyStickersPacksShimmer() })
            }

            is ListViewState.Error -> {
                println("Error")
            }

            is ListViewState.Loaded -> {
                MyStickersPacksList(state, logHideTutorial, createNewSticker)
            }

            is ListViewState.Empty -> {
                // The placeholder pack is rebuilt on every recomposition with a localized title.
                // The tutorial holders are passed to it so the tutorial can anchor on this card.
                HorizontalGrid(
                    content = {
                        EmptyStickersPack(
                            logHideTutorial,
                            createNewSticker,
                            StickersPack(title = state.context.getString(R.string.empty_stickers_pack)),
                            state.needToShowTutorial,
                            state.navigation,
                            state.arrowTopPadding,
                            state.tutorialArea,
                        )
                    },
                )
            }

            else -> {}
        }
    }
}

/**
 * Only called from the Loaded branch, which is what lets the unchecked cast below hold; calling it
 * in any other state throws ClassCastException.
 */
@Composable
private fun MyStickersPacksList(
    state: MyStickersPacksSliderState,
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, contentDescription: String) -> Unit,
) {
    val stickersPacks: List<StickersPack> =
        ((state.stickersPacks.value) as ListViewState.Loaded<StickersPack>).items
    // The number of cards follows the list size, while whether the trailing button shows follows
    // countStickersPacks. The two are separate values and need not match.
    HorizontalGrid(
        stickersPacks.size,
        content = {
            Row(
                modifier = Modifier
                    .width(LocalTheme.dimen.myStickersPacksHorizontalListItemWidth),
                verticalAlignment = Alignment.Top,
            ) {
                // The item index is passed as the position, so the first pack gets "0".
                MyStickersPack(
                    position = "$it",
                    stickersPack = stickersPacks[it],
                    stickerImgSize = LocalTheme.dimen.myStickersPacksHorizontalListStickerSize,
                    navigation = state.navigation,
                    arrowTopPadding = state.arrowTopPadding,
                    logHideTutorial = logHideTutorial,
                    createNewSticker = createNewSticker,
                )
            }
        },
        allBtn = {
            if (state.countStickersPacks.value > 10) {
                // With a count of 10 or less, this lambda emits nothing and the trailing grid slot
                // stays empty.
                Row(verticalAlignment = Alignment.Top) {
                    BigViewAllBtn(
                        state.navigation,
                        list = stickersPacks,
                    )
                }
            }
        },
    )
}

/**
 * Builds the state directly, without the initializer, and sets a count of 11 so that both the
 * small and big view-all buttons show over the fake list.
 */
@Composable
@Preview
private fun MyStickersPacksWidget() {
    val context = LocalContext.current
    val navigator = AppNavigator()
    val state = MyStickersPacksSliderState(
        context,
        navigator,
        countStickersPacks = remember { mutableIntStateOf(11) },
    )
    val stickersPacks = remember { mutableStateOf(ListViewState.Loaded(FakeDataProvider.fakeStickersPacksList)) }
    // Copies the fake loaded list into the state during composition, so the first frame already
    // takes the Loaded branch.
    state.stickersPacks.value = stickersPacks.value
    // Returns Unit. The two no-op lambdas satisfy the analytics and sticker-creation callbacks.
    return MyStickersPacksSliderUISide(
        state,
        { event: AnalyticsEvent -> }, { packPreviewStickersPacks: StickersPack, showAdOnData: MutableState<Boolean>?, tutorialStepToNext: AnalyticsEvent, contentDescription: String -> },
    )
}
