/*
 * Shows one sticker of a swipeable share list between optional previous and next arrows, and loads
 * the sticker picture with one fallback retry. ShareStickerImage picks which arrows appear from
 * index and count, and puts an equally wide spacer where an arrow is hidden. It hands the picture
 * itself to Image. Image reads and writes ShareStickerVM state: it records connectivity on each
 * composition, builds the link from the sticker type and attempt number, and on a second failure
 * sets the error flag that swaps the picture for an error view.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

@Composable
fun ShareStickerImage(
    link: String,
    count: Int,
    index: Int,
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(vertical = LocalTheme.dimen.shareStickerImagePaddingTopBottom)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // A previous sticker exists only past the first position; with count 3 and index 1 both
        // arrows show, with index 0 only the right one does.
        if (index > 0) {
            // Keyed on onPrevious, so the wrapped lambda is reused across recompositions until the
            // caller passes a different callback; the tap goes through ClickHelper's clickOnce
            // rather than calling onPrevious directly.
            val onPreviousClick = remember(onPrevious) {
                { ClickHelper.getInstance().clickOnce(onPrevious) }
            }
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_left_arrow),
                contentDescription = "Left arrow",
                modifier = Modifier
                    .padding(end = LocalTheme.dimen.shareStickerImagePaddingStartEnd)
                    .width(LocalTheme.dimen.nextPrevBtnsWidth)
                    .clickable(onPreviousClick),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            // Width matches the arrow plus its padding, so the picture keeps the same horizontal
            // position whether or not the arrow is shown.
            Spacer(Modifier.width(LocalTheme.dimen.nextPrevBtnsWidth + LocalTheme.dimen.shareStickerImagePaddingStartEnd))
        }

        Image(path = link)
        // Next exists only before the last position: count 3, index 2 gives 2 > 2, false, so a
        // spacer is drawn; a count of 0 or 1 never shows the arrow.
        if (count - 1 > index) {
            val onNextClick = remember(onNext) {
                { ClickHelper.getInstance().clickOnce(onNext) }
            }
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow),
                contentDescription = "Right arrow",
                modifier = Modifier
                    .padding(start = LocalTheme.dimen.shareStickerImagePaddingStartEnd)
                    .width(LocalTheme.dimen.nextPrevBtnsWidth)
                    .clickable(onNextClick),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            Spacer(Modifier.width(LocalTheme.dimen.nextPrevBtnsWidth + LocalTheme.dimen.shareStickerImagePaddingStartEnd))
        }
    }
}

@Composable
fun Image(
    vm: ShareStickerVM = hiltViewModel(),
    path: String,
) {
    val context = LocalContext.current
    // Evaluated every time Image composes; when it is true the loader is skipped and the
    // no-network view is shown instead.
    vm.shareStickerState.isNoNetwork = !context.isNetworkAvailable()

    Box(contentAlignment = Alignment.TopStart) {
        // Loading is attempted only while neither the error flag nor the no-network flag is set.
        if (!vm.shareStickerState.isImageErrorError.value && !vm.shareStickerState.isNoNetwork) {
            // Keyed on path, so moving to another sticker restarts at attempt 0.
            val loadTryNr = remember(path) { mutableStateOf(0) }
            val type = vm.shareStickerState.stickerState.value.type
            // MY_PACK stickers use path as given; others ask the view model for a link for the
            // current attempt. Holding it in state lets onError swap the model and make AsyncImage
            // reload.
            val link = remember(path) {
                mutableStateOf(
                    if (type == "MY_PACK") {
                        path
                    } else {
                        vm.getLink(path, loadTryNr.value)
                    },
                )
            }
            AsyncImage(
                model = link.value,
                contentDescription = "",
                modifier = Modifier
                    .height(LocalTheme.dimen.shareStickerImageSize)
                    .width(LocalTheme.dimen.shareStickerImageSize),
                placeholder = painterResource(R.drawable.sticker_plus_number_rectangle),
                onSuccess = {
                    vm.setCurrentSuccessStorageLink(loadTryNr.value)
                    LogUtil.d(LogType.ImageSuccess, link.value)
                    vm.shareStickerState.isImageErrorError.value = false
                },
                onError = {
                    // Retry once with the next storage link before showing the error state
                    if (loadTryNr.value < 1) {
                        // Each failed first attempt is reported with its attempt number and the
                        // storage link used for it before switching.
                        vm.logStorageError(
                            event = AnalyticsEvent.STICKER_NOT_FOUND,
                            cause = "ShareStickerBigImage",
                            error = it.result.throwable.message.toString(),
                            loadTryNr = loadTryNr.value,
                            storageLink = vm.getStorageLink(loadTryNr.value),
                            link = link.value,
                        )
                        // Moving to attempt 1 and replacing link.value triggers a reload from the
                        // view model's link for that attempt, including for MY_PACK stickers.
                        loadTryNr.value++
                        link.value = vm.getLink(path, loadTryNr.value)
                    } else {
                        // A failure on attempt 1 ends retries; the flag makes the next composition
                        // take the error branch.
                        vm.shareStickerState.isImageErrorError.value = true
                    }
                },
                contentScale = ContentScale.Inside,
            )
        } else {
            // When both flags are set, the not-found view wins over the no-network view.
            if (vm.shareStickerState.isImageErrorError.value) {
                ShareStickerError(
                    com.dalvero.stickermaker.common.ui.R.string.sticker_not_found,
                    R.drawable.ic_sticker_not_found,
                )
            } else if (vm.shareStickerState.isNoNetwork) {
                ShareStickerError(
                    com.dalvero.stickermaker.common.ui.R.string.no_internet_title,
                    R.drawable.ic_no_network_share,
                )
            }
        }
    }
}

@Composable
fun ShareStickerImagePreview() {
    // The middle of three positions, so the preview renders both arrows.
    ShareStickerImage("", 3, 1)
}
