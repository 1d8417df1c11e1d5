/*
 * Draws one stickers pack as a tappable card holding a two-by-two grid of sticker slots, with the
 * pack title on one line below it and an optional tutorial overlay attached to the card. Taps on
 * the column or on a sticker image both go through onClick. onClick either opens the pack's detail
 * screen or, for a pack with no stickers, hands off to the caller's createNewSticker. The
 * needToShowTutorial state comes from the caller and is passed on unchanged to the tutorial
 * modifier, the hide helper and createNewSticker, so all of them work on one shared value. Before
 * navigating, the pack and a false IS_FROM_SAVE flag are stored on the navigator.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspack

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.gray200
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.mystickerspacks.common.helpers.getSticker
import com.dalvero.stickermaker.feature.mystickerspacks.common.helpers.getStickersFromPack
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialContent
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.tutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils.TutorialUtil
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * Renders a single pack tile. position is used only when navigating to the detail screen. If the
 * caller passes no tutorialAreaState, the default remember gives each call site its own state.
 * createNewSticker receives the pack, the tutorial state, an analytics event and a source label,
 * and it is called from three places in this function.
 */
@Composable
internal fun MyStickersPack(
    position: String = "",
    stickersPack: StickersPack,
    stickerImgSize: Dp,
    navigation: AppNavigator,
    needToShowTutorial: MutableState<Boolean>? = null,
    tutorialAreaState: MutableState<TutorialArea?> = remember { mutableStateOf(null) },
    arrowTopPadding: MutableState<Offset>? = null,
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
) {

    val context = LocalContext.current
    // The sticker list is computed again on every recomposition because it is not wrapped in
    // remember.
    val stickersFromPack = getStickersFromPack(stickersPack)

    // The whole column is clickable, title included, and it uses the same onClick as the sticker
    // images, so both behave alike. The semantics block gives the node a fixed text label.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(stickersPack, position, navigation, needToShowTutorial, createNewSticker) }
            .semantics { text = AnnotatedString("MyStickersPack") },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .tutorialArea(
                    tutorialArea = tutorialAreaState,
                    needToShowTutorial = needToShowTutorial,
                ) {
                    // The "Got it" action logs the close event before hiding the tutorial. Tapping
                    // the tutorial body calls createNewSticker directly, with the same event and
                    // source label that onClick uses for an empty pack. This path skips both the
                    // clickOnce wrapper and the empty check.
                    TutorialContent(
                        arrowTopPadding = arrowTopPadding,
                        onClickGotIt = {
                            logHideTutorial(AnalyticsEvent.CLOSE_HOME_TUTORIAL_GOT_IT_BTN)
                            TutorialUtil.hideTutorial(needToShowTutorial, context)
                        },
                        onClick = {
                            createNewSticker(
                                stickersPack,
                                needToShowTutorial,
                                AnalyticsEvent.CREATE_NEW_STICKER_FROM_PACK,
                                "STICKERS_PACK_PREVIEW"
                            )
                        }
                    )
                },
            shape = RoundedCornerShape(CornerSize(LocalTheme.dimen.myStickersPackCardCornerSize)),
            border = BorderStroke(LocalTheme.dimen.myStickersPackCardBorder, gray200),
            elevation = LocalTheme.dimen.myStickersPackCardElevation
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalTheme.dimen.myStickersPackColumnPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Lays out two rows of two slots. numbers is the base index of the row: 0 for the
                // top row and 2 for the bottom row.
                for (i in 0..1) {
                    var numbers = i * 2

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (j in 0..1) {
                            // Adding the column gives slot indices 0, 1, 2, 3 in reading order.
                            // For example, i = 1 and j = 0 gives index 2, the bottom-left slot.
                            var iterations = j + numbers
                            // A pack may hold fewer than four stickers, so this lookup can receive
                            // an index past the end of the list. getSticker decides what comes
                            // back in that case.
                            var sticker = getSticker(stickersFromPack, iterations)

                            // nr is the pack size minus 3, so 10 stickers give 7; it is
                            // zero or negative for packs of three stickers or fewer.
                            MySticker(
                                onImageClick = {
                                    onClick(
                                        stickersPack,
                                        position,
                                        navigation,
                                        needToShowTutorial,
                                        createNewSticker
                                    )
                                },
                                onClick = createNewSticker,
                                sticker = sticker,
                                count = iterations,
                                nr = stickersPack.stickers.size - 3,
                                imgSize = stickerImgSize,
                                pack = stickersPack,
                            )
                        }
                    }
                }
            }
        }
        // The title sits outside the Card but inside the clickable column.
        StickersPackTitle(stickersPack.title)
    }
}

/**
 * A pack with an empty sticker list goes to sticker creation, and any other pack opens its
 * details. For example, a pack with 0 stickers calls createNewSticker, while a pack with 1 sticker
 * navigates. Both branches run inside ClickHelper's clickOnce block.
 */
fun onClick(
    stickersPack: StickersPack,
    position: String,
    navigation: AppNavigator,
    needToShowTutorial: MutableState<Boolean>? = null,
    createNewSticker: (StickersPack, MutableState<Boolean>?, AnalyticsEvent, String) -> Unit,
) {
    ClickHelper.getInstance().clickOnce {
        if (stickersPack.stickers.isEmpty()) {
            createNewSticker(
                stickersPack,
                needToShowTutorial,
                AnalyticsEvent.CREATE_NEW_STICKER_FROM_PACK,
                "STICKERS_PACK_PREVIEW"
            )
        } else {
            goToMyStickerPackDetails(navigation, position, stickersPack)
        }
    }
}

@Composable
fun StickersPackTitle(stickersPackName: String) {
    // The width comes from the theme and the text is limited to one line with an ellipsis, so a
    // long title is cut off rather than widening the tile.
    Text(
        text = stickersPackName,
        modifier = Modifier
            .padding(top = LocalTheme.dimen.myStickersPacksTitleTopPadding)
            .width(LocalTheme.dimen.myStickersPackTitleWidth),
        style = LocalTheme.typography.myStickersPackTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Both parcelables are set before goToMyStickerPackDetail is called, so they are already stored
 * when navigation starts. IS_FROM_SAVE is always false on this path.
 */
private fun goToMyStickerPackDetails(
    navigation: AppNavigator,
    position: String,
    stickersPack: StickersPack,
) {
    navigation.setParcelable(ParcelableKey.MY_STICKERS_PACK_KEY, stickersPack)
    navigation.setParcelable(ParcelableKey.IS_FROM_SAVE, false)
    navigation.goToMyStickerPackDetail(position)
}

@Preview
@Composable
fun MyStickersPackPreview() {
    MyStickersPacksTheme {

    }
}
