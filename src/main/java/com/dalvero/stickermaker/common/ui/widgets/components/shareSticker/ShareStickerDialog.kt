/*
 * Renders a sticker share dialog for one pack: a header that steps through the pack, a send/edit
 * button and a list of similar stickers. ShareStickerDialogInitializer builds remembered Compose
 * state and installs it on the ShareStickerVM before passing the view model to the content lambda,
 * so every child reads the current sticker from vm.shareStickerState.stickerState. The caller owns
 * stickerIndexState. Header arrows and list taps change that index, and each composition copies
 * the sticker at that index into stickerState. Sharing either converts a local PNG to a
 * white-background image or asks the view model to download one, and reports the resulting Uri
 * through onDownloadFinished.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.states.ShareStickerImageState
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.StickerSourceType
import com.dalvero.stickermaker.core.utils.bitmapWithWhiteBackground
import com.dalvero.stickermaker.core.utils.fileToUri
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import com.dalvero.stickermaker.core.utils.saveAsJPG
import com.dalvero.stickermaker.core.utils.toFile

/**
 * With a null pack nothing is drawn inside the theme. onEditButtonClicked receives the Uri and
 * index reported by downloadStickerForEdit, and onNextPreSimilarClick is told which control moved
 * the index.
 */
@Composable
fun ShareStickerDialog(
    modifier: Modifier = Modifier, pack: StickersPack? = null,
    stickerIndexState: MutableState<Int>,
    onCloseBtnClick: () -> Unit = {},
    onDownloadFinished: (Uri) -> Unit = {},
    onEditButtonClicked: (Uri, Int) -> Unit = { _, _ -> },
    onSendButtonClicked: () -> Unit = {},
    onNextPreSimilarClick: (StickerSourceType) -> Unit = {}
) {
    CommonUiWidgetsTheme() {
        if (pack != null)
            ShareStickerDialogInitializer(pack, stickerIndexState) { vm: ShareStickerVM ->
                pack.stickers.getOrNull(stickerIndexState.value)?.let {
                    // This runs on every composition, so after any index change stickerState
                    // follows the new index. An index outside the list, such as -1, makes
                    // getOrNull return null and leaves the previous sticker in place.
                    vm.shareStickerState.stickerState.value = it
                }
                Column(
                    modifier = modifier.background(Color.Transparent),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val stickerState = vm.shareStickerState.stickerState
                    // The arrows move the shared index by one in either direction and report NEXT
                    // or PREV to the caller.
                    ShareStickerHeader(
                        link = stickerState.value.link,
                        imagesSize = pack.stickers.size,
                        selectedIndex = stickerIndexState.value,
                        onCloseBoxClicked = {
                            onCloseBtnClick()
                        },
                        onNextClicked = {
                            stickerIndexState.value += 1
                            stickerState.value = pack.getSticker(stickerIndexState.value - 1)
                            onNextPreSimilarClick(StickerSourceType.NEXT)
                        }, onPreClicked = {
                            stickerIndexState.value -= 1
                            stickerState.value = pack.getSticker(stickerIndexState.value + 1)
                            onNextPreSimilarClick(StickerSourceType.PREV)
                        })
                    ShareStickerBottom(
                        stickersPack = pack,
                        stickerIndexState = stickerIndexState,
                        onDownloadFinished = onDownloadFinished,
                        viewModel = vm,
                        onEditButtonClicked = { uri, int ->
                            onEditButtonClicked(uri, int)
                        },
                        onSendButtonClicked = onSendButtonClicked,
                        onNextPreSimilarClick = onNextPreSimilarClick
                    )

                }
            }
    }
}


@Composable
fun ShareStickerBottom(
    stickersPack: StickersPack,
    stickerIndexState: MutableState<Int>,
    onDownloadFinished: (Uri) -> Unit = {},
    viewModel: ShareStickerVM, onEditButtonClicked: (Uri, Int) -> Unit = { _, _ -> },
    onSendButtonClicked: () -> Unit = {},
    onNextPreSimilarClick: (StickerSourceType) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reflection gives the name of the method enclosing this anonymous object, or null. The
        // same value is passed to both showInterstitial and downloadStickerForShare.
        val functionName = object {}.javaClass.enclosingMethod?.name
        val context = LocalContext.current
        // Edit is offered only for packs of type "RECOMMENDED". Send logs the share first, then
        // branches on pack type: "MY_PACK" stickers are converted locally behind an interstitial,
        // while other packs are downloaded through the view model. onSendButtonClicked runs as
        // soon as the branch call returns, without waiting for onDownloadFinished.
        ShareStickerButton(
            Modifier.padding(top = LocalTheme.dimen.shareStickerSendButtonTopPadding),
            showEdit = (stickersPack.type == "RECOMMENDED"),
            onEdit = {
                val stickerState = viewModel.shareStickerState.stickerState
                viewModel.downloadStickerForEdit(
                    stickerState.value.type, stickerState.value.jpgLink, context, 0,
                    onDownloadFinished = { uri, index ->
                        onEditButtonClicked(uri, index)
                    },
                )
            },
            onClick = {
                SharedPreference.logShareSticker(context)
                val stickerState = viewModel.shareStickerState.stickerState
                if (stickersPack.type == "MY_PACK")
                    viewModel.showInterstitial(context = context, functionName) {
                        // This runs as the callback given to showInterstitial and reads
                        // stickerState at that moment, not at the time of the click.
                        convertStickerToWhiteBackgroundUri(
                            stickerState.value,
                            context,
                            onConvertFinished = onDownloadFinished
                        )
                    }
                else
                    viewModel.downloadStickerForShare(
                        stickerState.value.type, stickerState.value.jpgLink, context, functionName, 0
                    ) { uri ->
                        onDownloadFinished(uri)
                    }
                onSendButtonClicked()
            }

        )
        Text(
            text = stringResource(R.string.similars_title), modifier = Modifier.padding(
                start = LocalTheme.dimen.shareStickerBtnPaddingLeftRight,
                top = LocalTheme.dimen.shareStickerSimilarsPaddingTop
            ), style = LocalTheme.typography.shareStickerSimilarsTitle
        )
        // indexOf returns -1 when the tapped sticker is not in stickersPack.stickers. The
        // getOrNull lookup in ShareStickerDialog then keeps the current sticker.
        ShareStickerDetailList(
            stickersPack = stickersPack,
            onItemCLick = { selectedSticker ->
                stickerIndexState.value = stickersPack.stickers.indexOf(selectedSticker)
                onNextPreSimilarClick(StickerSourceType.SIMILAR)
            })
    }
}

// Tries a JPG copy on a white background first, then a MediaStore insert, then the original PNG file.
private fun convertStickerToWhiteBackgroundUri(
    sticker: Sticker,
    context: Context,
    onConvertFinished: (Uri) -> Unit = {}
) {
    val path = sticker.pngImage
    try {
        // A null from toFile ends the call without invoking onConvertFinished. No exception is
        // thrown in that case, so the fallbacks are not tried either.
        path.toFile()?.let {
            val bitmap = MediaStore.Images.Media.getBitmap(
                context.contentResolver, it.fileToUri(context)
            )
            // A null bitmap from getBitmap fails the !! and moves to the fallback. A null from the
            // saved JPG's toFile skips the callback without any fallback.
            bitmap!!.bitmapWithWhiteBackground().saveAsJPG("imaeg", context).toFile()?.let {
                onConvertFinished(
                    it.fileToUri(
                        context
                    )
                )
            }
        }

    } catch (e: Exception) {
        try {
            path.toFile()?.let {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver, it.fileToUri(context)
                )
                val bam = bitmap!!.bitmapWithWhiteBackground()
                // insertImage writes the white-background bitmap to the shared image collection
                // and returns its Uri as a string. A null return makes Uri.parse throw, which
                // falls through to the last catch.
                val insertedPath = MediaStore.Images.Media.insertImage(
                    context.contentResolver, bam, null, null
                )
                onConvertFinished(Uri.parse(insertedPath))
            }
        } catch (e: Exception) {
            // As a last resort this hands back the original PNG file, without the white background
            // applied.
            path.toFile()?.let { onConvertFinished(it.fileToUri(context)) }
        }
    }
}


/**
 * vm defaults to hiltViewModel(), so repeated compositions get the same instance from the current
 * ViewModelStoreOwner.
 */
@Composable
fun ShareStickerDialogInitializer(
    stickersPack: StickersPack,
    stickerIndexState: MutableState<Int>,
    vm: ShareStickerVM = hiltViewModel(),
    content: @Composable (ShareStickerVM) -> Unit,
) {
    val context = LocalContext.current

    // remember keeps these three states across recompositions. stickerState is seeded only once,
    // from the index at first composition, and later updates come from the dialog's content.
    val stickerState = remember { mutableStateOf(stickersPack.getSticker(stickerIndexState.value)) }
    val isError = remember { mutableStateOf(false) }
    val isLoading = remember {
        mutableStateOf(false)
    }
    // The state is reassigned on every composition, but it wraps the same remembered state
    // objects, so values written through them survive. isNoNetwork is a plain Boolean and is
    // rechecked each time.
    vm.shareStickerState = ShareStickerImageState(
        isNoNetwork = !context.isNetworkAvailable(),
        isImageErrorError = isError,
        isLoadingBtnState = isLoading,
        stickerState = stickerState
    )
    // content runs only after shareStickerState is set, because the dialog body reads it
    // immediately.
    content(vm)
}



@Preview
@Composable
fun ShareStickerDialogPreview() {
    // The preview uses the first fake pack and holds the index in its own remembered state,
    // starting at 0.
    val stickersPack = FakeDataProvider.fakeStickersPacksList[0]
    val stickerIndexState = remember { mutableStateOf(0) }
    ShareStickerDialog(pack = stickersPack, stickerIndexState = stickerIndexState)
}
