/*
 * Bundles a plain no-network flag with Compose MutableState holders for image error, button
 * loading and the current Sticker; Compose observes changes only through those holders.
 */
package com.dalvero.stickermaker.common.ui.states

import androidx.compose.runtime.MutableState
import com.elrivik.maker.common.data.entities.Sticker

data class ShareStickerImageState(
    var isNoNetwork: Boolean,
    var isImageErrorError: MutableState<Boolean>,
    var isLoadingBtnState: MutableState<Boolean>,
    var stickerState: MutableState<Sticker>
)
