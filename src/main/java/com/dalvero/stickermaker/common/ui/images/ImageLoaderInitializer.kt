/*
 * A single-method setup contract for the image loader, which CoilInitializer implements.
 */
package com.dalvero.stickermaker.common.ui.images

fun interface ImageLoaderInitializer {
    fun init()
}
