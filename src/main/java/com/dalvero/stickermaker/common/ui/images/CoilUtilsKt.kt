/*
 * Creates an image request for the given data with a 200 ms crossfade, using the composition's
 * context; the caller's builder runs last, so it can override the data or crossfade.
 */
package com.dalvero.stickermaker.common.ui.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

private const val CROSSFADE_ANIMATION_DURATION = 200

@Composable
fun defaultImageRequest(data: Any?, builder: ImageRequest.Builder.() -> Unit): ImageRequest {
    val context = LocalContext.current
    return ImageRequest.Builder(context)
        .data(data)
        .crossfade(CROSSFADE_ANIMATION_DURATION)
        .apply(builder)
        .build()
}
