/*
 * Shows a vertically scrolling list of recommended sticker packs: a header supplied by the caller,
 * a title, one padded item per pack in the view model's state, and then a footer picked from the
 * state's loading and network flags. Loading follows the scroll position. LoadStickersPacks
 * watches the same ScrollState that the Column uses. It asks the view model for packs when the
 * bottom is reached, and it forces a refresh while the list sits at the top. The no-network footer
 * sends its callback back to the view model.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.components.EmptySpace
import com.dalvero.stickermaker.common.ui.widgets.components.LoadingSpinner
import com.dalvero.stickermaker.common.ui.widgets.components.nointernet.NoInternetConnection
import com.dalvero.stickermaker.feature.stickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.stickerspacks.theme.StickersPacksTheme
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM

@Composable
fun StickersPacks(
    navigation: AppNavigator,
    vm: StickersPacksVM = hiltViewModel(),
    header: @Composable () -> Unit
) {
    val context = LocalContext.current
    val state = vm.state
    // This one ScrollState goes to both the loader and verticalScroll, so the loader reads the
    // real scroll position of the Column.
    val listState = rememberScrollState()
    LoadStickersPacks(vm, context, listState)

    StickersPacksTheme {
        Column(
            modifier = Modifier
                .verticalScroll(listState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            header()

            Title()

            // Each pack is updated against the last successfully added pack while it is being
            // composed, so this runs again on every recomposition.
            for (i in state.items) {

                i.update(vm.getLastSuccessfullyAddedStickersPack())

                RecommendedStickersPacks(i, navigation)
            }

            // The footer branches are checked in order. If both isLoading and isNoNetwork are
            // true, the spinner is shown. The placeholder list is used only for the first load.
            if (state.isFirstLoading) {
                RecommendedStickersPacksPlaceholder()
            } else if (state.isLoading) {
                LoadingSpinner()
            } else if (state.isNoNetwork) {
                NoInternet(vm)
            } else {
                EmptySpace()
            }
        }
    }
}

@Composable
fun LoadStickersPacks(
    viewModel: StickersPacksVM,
    context: Context,
    listState: ScrollState
) {
    // The scroll watcher stays in composition only while this check returns true. When the check
    // turns false, the remembered state and the effect are dropped, and collection stops.
    if (viewModel.needToUpdateDataAfterRemoteConfigLoaded()) {
        val shouldLoadMore = remember {
            // The derived state recomputes when value or maxValue changes, but it notifies readers
            // only when the boolean flips. Content that fits the screen has maxValue 0, so value 0
            // makes this true.
            derivedStateOf { listState.value == listState.maxValue }
        }

        LaunchedEffect(shouldLoadMore) {
            // snapshotFlow emits the starting value and then every change: a load runs at start
            // (at the top) and each time the bottom is reached, not when it is left.
            snapshotFlow { shouldLoadMore.value }.collect() {
                // This is read at each emission. On the first emission, value is 0 and maxValue is
                // 1200, so it is false and force is true. The call is then
                // getStickersPacks(context, true). Reaching 1200 later sends (context, false).
                val shouldForceRefresh = (listState.value == 0)
                if (it || shouldForceRefresh) viewModel.getStickersPacks(context, shouldForceRefresh)
            }
        }
    }
}

@Composable
fun RecommendedStickersPacks(
    stickersPack: StickersPack,
    navigation: AppNavigator

) {

    // The top padding is zero, so the gap between items comes only from the bottom padding.
    val bottomPadding =
        LocalTheme.dimen.stickersPacksRecommendationItemBottomPadding
    val horizontalPadding =
        LocalTheme.dimen.stickersPacksRecommendationItemHorizontalPadding

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                end = horizontalPadding,
                top = 0.dp,
                bottom = bottomPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RecommendedStickersPack(
            stickersPack,
            navigation
        )
    }
}

@Composable
fun RecommendedStickersPacksPlaceholder() {

    // The range 0..5 is inclusive, so six placeholders are drawn. Each uses the same padding as a
    // real item, so the layout does not jump when data arrives.
    for (i in 0..5) {

        val bottomPadding =
            LocalTheme.dimen.stickersPacksRecommendationItemBottomPadding
        val horizontalPadding =
            LocalTheme.dimen.stickersPacksRecommendationItemHorizontalPadding

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = 0.dp,
                    bottom = bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            RecommendedStickersPackPlaceHolder()
        }
    }
}

@Composable
fun NoInternet(viewModel: StickersPacksVM) {
    // The context is captured during composition, because the callback below runs later, outside
    // composition.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(
                bottom = LocalTheme.dimen.noInternetBottomListPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The lambda passed here calls onNetworkAvailable on the view model. The view model
        // decides whether and how to load again.
        NoInternetConnection {

            viewModel.onNetworkAvailable(context)
        }
    }
}

@Composable
fun Title() {

    val typography =
        LocalTheme.typography.stickersPackRecommendHeaderText

    // The text comes from a string resource, and its spacing and style come from the theme values
    // in LocalTheme.
    Text(
        text = stringResource(id = R.string.we_recommend),
        modifier =
        Modifier.padding(
            start =
            LocalTheme.dimen.stickersPacksRecommendationHeaderStartPadding,
            top = LocalTheme.dimen.stickersPacksRecommendationHeaderTopPadding,
            bottom = LocalTheme.dimen.stickersPacksRecommendationHeaderBottomPadding
        ),
        style = typography
    )
}


@Preview
@Composable
private fun RecommendedStickersPackListWidget() {
    StickersPacksTheme {

    }
}
