/*
 * Draws a "view all" button: a background image with an arrow icon and a label of up to two lines
 * centred over it. Tapping the background stores the given pack list on the navigator, opens the
 * my-sticker-packs screen and logs an analytics event through the optional view model. Sizes and
 * the label style are read from LocalTheme, and the preview wraps the button in
 * MyStickersPacksTheme.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.mystickerspacks.R
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM

/**
 * The vm parameter defaults to a Hilt-provided view model but may be null. The list parameter
 * defaults to null and is handed to the navigator unchanged.
 */
@Composable
fun BigViewAllBtn(
    navigation: AppNavigator,
    vm: ViewAllBtnVM? = hiltViewModel<ViewAllBtnVM>(),
    list: List<StickersPack>? = null
) {
    // The Box stacks the Column over the background image, centring both, so the image sets the
    // button's visible size.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.add_new_pack_external_rectangle),
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    // The list is stored before navigating so it is already set when the packs
                    // screen opens. A null list, as in the preview, is stored as null.
                    navigation.setParcelable(ParcelableKey.MY_STICKERS_PACKS_KEY, list)
                    navigation.goToMyStickersPacks()
                    // Logging happens after navigation, and the safe call skips it when no view
                    // model was supplied.
                    vm?.logEvent(AnalyticsEvent.VIEW_ALL_SLIDER)
                }
                .size(
                    width = LocalTheme.dimen.bigViewAllBtnBgWidth,
                    height = LocalTheme.dimen.bigViewAllBtnBgHeight
                ),
            contentScale = ContentScale.Crop
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer's height pushes the arrow and label down from the vertical centre.
            Spacer(modifier = Modifier.height(LocalTheme.dimen.bigViewAllBtnImgMarginTop))
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_white),
                contentDescription = "",
                modifier = Modifier.size(LocalTheme.dimen.bigViewAllBtnImgSize),
                contentScale = ContentScale.Crop
            )
            // Capping the width makes longer labels wrap instead of overflowing the background,
            // and maxLines limits them to two lines.
            Text(
                text = stringResource(com.dalvero.stickermaker.common.ui.R.string.view_all_btn),
                modifier = Modifier
                    .widthIn(min = 0.dp, max = LocalTheme.dimen.bigViewAllBtnTitleWidth)
                    .padding(top = LocalTheme.dimen.bigViewAllBtnTitlePaddingTop),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = LocalTheme.typography.bigViewAllBtnTitle
            )
        }
    }
}

@Preview
@Composable
private fun BigViewAllBtnPreview() {
    MyStickersPacksTheme {
        // Only the navigator is passed, so vm and list take their default values.
        BigViewAllBtn(
            navigation = FakeAppNavigator()
        )
    }
}

/** A navigator with no NavController, for previews. */
fun FakeAppNavigator() = AppNavigator()
