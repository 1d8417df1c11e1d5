/*
 * Shows one sticker in the share list as a clickable image over a fixed background, with the image
 * URL coming from the sticker and, for most types, a configured storage base.
 * ShareStickerDetailItem holds the load state, a retry counter and a remembered link, and passes
 * them to ShareStickerDetailItemUI. That function only draws the item and sends Coil's success or
 * error back through callbacks. After a first error the link is rebuilt against the next storage
 * base. After a success the base that worked is stored through the view model.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

/**
 * Stickers of type "MY_PACK" start from their own link unchanged, and all others start from the
 * storage base for try 0 followed by the path.
 */
@Composable
fun ShareStickerDetailItem(
    vm: ShareStickerDetailItemVM = hiltViewModel(),
    sticker: Sticker,
    onClick: (sticker: Sticker) -> Unit = { }
) {
    // Picks the storage base: 0 at first, then 1 after one failure. It never goes past 1, because
    // the error handler only increments it while it is below 1.
    var loadTryNr by remember { mutableStateOf(0) }
    // Read again on each recomposition, so after a retry it holds the new try's base. It is only
    // used in the error log.
    val storageLink = vm.getStorageLink(loadTryNr)
    // Remembered without keys, so this start value is computed once. Later changes come only from
    // writes to link.value, which makes AsyncImage reload.
    val link = remember {
        mutableStateOf(
            if (sticker.type == "MY_PACK") {
                sticker.link
            } else {
                vm.getLink(
                    sticker.link,
                    loadTryNr
                )
            }
        )
    }
    ShareStickerDetailItemUI(
        link,
        sticker,
        onClick,
        {
            // On the first failure, log it and retry once with the next storage link
            if (loadTryNr < 1) {
                vm.logStorageError(
                    AnalyticsEvent.STICKER_NOT_FOUND,
                    "ShareStickerDetailItem",
                    it.result.throwable.message.toString(),
                    loadTryNr,
                    storageLink,
                    link.value
                )
                // The error is logged with the old try number and link before both move on. If try
                // 0 fails, it logs 0, sets the try to 1 and loads getLink(path, 1). A second
                // failure skips this block, and the placeholder stays.
                loadTryNr++
                link.value = vm.getLink(sticker.link, loadTryNr)
            }
        },
        {
            vm.setCurrentSuccessStorageLink(loadTryNr)
            LogUtil.d(LogType.ImageSuccess, link.value)
        }
    )
}

/**
 * Draws the item without holding any state. The link is taken as state so that a caller can swap
 * it to reload the image.
 */
@Composable
fun ShareStickerDetailItemUI(
    link: MutableState<String>,
    sticker: Sticker,
    onClick: (sticker: Sticker) -> Unit = { },
    onError: (AsyncImagePainter.State.Error) -> Unit = { },
    onSuccess: (AsyncImagePainter.State.Success) -> Unit = { }
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(LocalTheme.dimen.shareStickerListContainerSize)
            .width(LocalTheme.dimen.shareStickerListContainerSize)
            .padding(start = LocalTheme.dimen.stickersPacksVerticalListGridVerticalArrangement)
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_share_item_detail_background),
            contentDescription = "ShareBackground"
        )

        // The same placeholder is shown while loading and after an error.
        AsyncImage(
            model = link.value,
            contentDescription = "",
            modifier = Modifier
                .height(LocalTheme.dimen.shareStickerListImageSize)
                .width(LocalTheme.dimen.shareStickerListImageSize)
                .clickable { onClick(sticker) },
            placeholder = painterResource(id = R.drawable.ic_placeholder),
            error = painterResource(id = R.drawable.ic_placeholder),
            onSuccess = onSuccess,
            onError = onError,
            contentScale = ContentScale.Inside
        )
    }
}

@Preview
@Composable
private fun StickerDetailItemPreview() {
    // Uses the raw sticker link with no storage base and no retry.
    val sticker = FakeDataProvider.fakeStickersPacksList[0].getSticker(0)
    val link = remember { mutableStateOf(sticker.link) }
    ShareStickerDetailItemUI(
        link,
        sticker
    )
}
