/*
 * Lays out one sticker pack as an item of a horizontal list. A Row fixed to the theme's list-item
 * width, aligned top-start, hosts MyStickersPack. MyStickersPack receives the pack, navigator,
 * tutorial state holders and both callbacks unchanged, except that myStickersTopOnScreen is passed
 * as arrowTopPadding.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack.MyStickersPack
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * currentTutorial defaults to state remembered at this call site, so it survives recomposition.
 * Pass one in to share the selected tutorial area with other composables. isShowTutorial and
 * myStickersTopOnScreen default to null and are forwarded as null.
 */
@Composable
fun EmptyStickersPack(
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (stickersPack: StickersPack, isShowTutorial: MutableState<Boolean>?, isRewardedVideoPlacement: AnalyticsEvent, launcher: String) -> Unit,
    stickersPack: StickersPack,
    isShowTutorial: MutableState<Boolean>? = null,
    navigation: AppNavigator,
    myStickersTopOnScreen: MutableState<Offset>? = null,
    currentTutorial: MutableState<TutorialArea?> = remember { mutableStateOf(null) }
) {
    Row(
        modifier = Modifier.width(LocalTheme.dimen.myStickersPacksHorizontalListItemWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row width and the sticker size are both read from LocalTheme.dimen, so the item
        // follows whichever theme is provided above it.
        MyStickersPack(
            stickersPack = stickersPack,
            stickerImgSize = LocalTheme.dimen.myStickersPacksHorizontalListStickerSize,
            navigation = navigation,
            needToShowTutorial = isShowTutorial,
            tutorialAreaState = currentTutorial,
            arrowTopPadding = myStickersTopOnScreen,
            logHideTutorial = logHideTutorial,
            createNewSticker = createNewSticker
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun EmptyStickersPackPreview() {
    // The preview supplies only the theme with an empty body, so it draws just the background.
    MyStickersPacksTheme {
    }
}
