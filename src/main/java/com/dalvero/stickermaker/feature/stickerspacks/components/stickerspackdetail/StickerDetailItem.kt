/*
 * Shows one sticker image in a pack's detail grid and retries once with a new link if loading
 * fails. StickerDetailItem holds the try count and current link in remembered state and passes the
 * link to the stateless StickerDetailItemUI, which loads it with Coil's AsyncImage. On error the
 * handler logs to analytics and takes the view model's link for the next try. On success it
 * reports the working try index to the view model.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

@Composable
fun StickerDetailItem(
    vm: StickerDetailItemVM = hiltViewModel(),
    sticker: Sticker, onClick: () -> Unit = {}
) {
    val loadTryNr: MutableState<Int> = remember { mutableStateOf(0) }
    // remember has no key, so the link is built once: stickers of type MY_PACK use their raw link,
    // others go through vm.getLink with try 0.
    val imageLink: MutableState<String> = remember {
        mutableStateOf(
            if (sticker.type != "MY_PACK") {
                vm.getLink(sticker.link, loadTryNr.value)
            } else {
                sticker.link
            }
        )
    }
    StickerDetailItemUI(link = imageLink.value, onClick = onClick, onError = {
        if (loadTryNr.value < 1) {
            vm.logStorageError(
                AnalyticsEvent.STICKER_NOT_FOUND,
                "StickersDetailItem",
                it.result.throwable.message.toString(),
                loadTryNr.value,
                vm.getStorageLink(loadTryNr.value),
                imageLink.value
            )
            // The new link changes AsyncImage's model, which starts a fresh load request.
            loadTryNr.value += 1
            imageLink.value = vm.getLink(sticker.link, loadTryNr.value)
        }
    }, onSuccess = {
        vm.setCurrentSuccessStorageLink(loadTryNr.value)
        LogUtil.d(LogType.ImageSuccess, imageLink.value)
    })
}

@Composable
fun StickerDetailItemUI(
    link: String,
    onClick: () -> Unit = {},
    onError: (AsyncImagePainter.State.Error) -> Unit = {},
    onSuccess: (AsyncImagePainter.State.Success) -> Unit = {}
) {
    AsyncImage(
        model = link,
        "",
        modifier = Modifier.clickable { onClick() },
        placeholder = painterResource(id = R.drawable.ic_placeholder),
        error = painterResource(id = R.drawable.ic_placeholder),
        onSuccess = onSuccess,
        onError = onError,
        contentScale = ContentScale.FillWidth
    )
}

@Preview(showBackground = true)
@Composable
private fun StickerDetailItemPreview() {
    StickerDetailItemUI(FakeDataProvider.getFakeStickersPacksList()[0].getSticker(0).link)
}
