/*
 * Draws a tappable "view all" row made of a green label and a small rounded arrow icon, with text
 * style, sizes and paddings taken from LocalTheme. Tapping hands the optional sticker pack list to
 * the navigator under a parcelable key, opens the my-stickers-packs screen and, when a view model
 * is present, logs an analytics event. A preview renders the row without a view model.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.CornerSize
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.green100
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM

/**
 * The vm default is evaluated only when no vm is passed, so passing null skips the hiltViewModel
 * call. The list defaults to null.
 */
@Composable
fun SmallViewAllBtn(
    navigation: AppNavigator,
    vm: ViewAllBtnVM? = hiltViewModel(),
    list: List<StickersPack>? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.clickable {
            // The list is handed to the navigator as is, null included, before the navigation
            // call.
            navigation.setParcelable(
                key = ParcelableKey.MY_STICKERS_PACKS_KEY,
                value = list
            )
            navigation.goToMyStickersPacks()
            // A null vm, as in the preview, means the tap navigates but logs nothing.
            vm?.logEvent(AnalyticsEvent.VIEW_ALL_BTN)
        }) {
        Text(
            text = stringResource(id = R.string.view_all),
            color = green100,
            style = LocalTheme.typography.smallViewAllBtnTitle
        )

        // End padding reuses the horizontal list padding dimension rather than an icon-specific
        // one.
        Image(
            painterResource(id = com.dalvero.stickermaker.feature.mystickerspacks.R.drawable.ic_arrow),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    start = LocalTheme.dimen.smallViewAllBtnIconPaddingStart,
                    end = LocalTheme.dimen.myStickersPacksHorizontalListPaddingHorizontal,
                )
                .size(LocalTheme.dimen.smallViewAllBtnIconSize)
                .clip(
                    RoundedCornerShape(
                        corner = CornerSize(LocalTheme.dimen.smallViewAllBtnIconCorner)
                    )
                ),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
private fun SmallViewAllBtnPreview() {
    // The row reads LocalTheme, so it is previewed inside MyStickersPacksTheme, with a fresh
    // AppNavigator and no view model.
    MyStickersPacksTheme(content = {
        SmallViewAllBtn(navigation = AppNavigator(), vm = null)
    })
}
