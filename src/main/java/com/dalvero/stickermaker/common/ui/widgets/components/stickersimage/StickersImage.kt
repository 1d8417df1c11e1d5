/*
 * Shows a sticker image whose address is a storage link followed by the given path, with one
 * fallback attempt. StickersImage keeps a try number and the full link in state that is remembered
 * and keyed by the link argument. It hands the link state to StickersImageUI, which draws it with
 * AsyncImage inside a sized, centred box. On the first load error it logs the failure through the
 * view model, raises the try number and rebuilds the link, so AsyncImage loads the new model. On
 * success it records which storage link worked.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.stickersimage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.components.getImgModifier
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

@Composable
fun RowScope.StickersImage(
    vm: StickersImageVM = hiltViewModel(),
    link: String? = null,
    imgSize: Dp,
) {
    // The try number starts at 0 and goes back to 0 whenever link changes, because remember is
    // keyed by link.
    val loadTryNr = remember(link) { mutableStateOf(0) }
    // Built when first composed and again whenever the link argument changes. Otherwise it changes
    // only in the retry below.
    val linkState = remember(link) { mutableStateOf(vm.getLink(link, loadTryNr.value)) }

    // onSuccess passes on the try number whose storage link loaded, so the config service can
    // store that link.
    StickersImageUI(
        imgSize = imgSize,
        link = linkState,
        onError = { error ->
            // Retry once with the next storage link
            if (loadTryNr.value < 1) {
                // Runs only for a failure at try 0. A failure at try 1 is neither logged nor
                // retried, and the error drawable stays shown. The logged storage link and link
                // belong to the failed try, because the counter is raised afterwards.
                vm.logStorageError(
                    event = AnalyticsEvent.STICKER_NOT_FOUND,
                    cause = "RecommendedStickersPack",
                    error = error.result.throwable.message.toString(),
                    loadTryNr = loadTryNr.value,
                    storageLink = vm.getStorageLink(loadTryNr.value),
                    link = linkState.value,
                )
                // The counter must be raised before the link is rebuilt, so getLink gets 1 and
                // asks for the next storage link. Writing linkState then recomposes
                // StickersImageUI with the new model.
                loadTryNr.value++
                linkState.value = vm.getLink(link, loadTryNr.value)
            }
        },
        onSuccess = {
            vm.setCurrentSuccessStorageLink(loadTryNr.value)
            LogUtil.d(LogType.ImageSuccess, linkState.value)
        },
    )
}

@Composable
fun RowScope.StickersImageUI(
    link: MutableState<String>,
    imgSize: Dp,
    onError: (AsyncImagePainter.State.Error) -> Unit = {},
    onSuccess: (AsyncImagePainter.State.Success) -> Unit = {},
) {
    CommonUiWidgetsTheme {
        // Size and padding come from getImgModifier, called on the RowScope receiver with the
        // theme's sticker paddings.
        Box(
            this@StickersImageUI.getImgModifier(
                imgSize = imgSize,
                verticalPadding = LocalTheme.dimen.stickerPaddingVertical,
                horizontalPadding = LocalTheme.dimen.stickerPaddingHorizontal,
            ),
            contentAlignment = Alignment.Center,
        ) {
            // This one drawable is used both while loading and after a failed load.
            val painter = painterResource(R.drawable.sticker_plus_number_rectangle)
            AsyncImage(
                model = link.value,
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
                placeholder = painter,
                error = painter,
                onSuccess = onSuccess,
                onError = onError,
            )
        }
    }
}

@Composable
@Preview
fun StickersImagePreview() {
    CommonUiWidgetsTheme {
    }
}
