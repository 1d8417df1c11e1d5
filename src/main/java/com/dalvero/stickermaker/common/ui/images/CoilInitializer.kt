/*
 * Builds a Coil image loader whose memory cache may use up to half of the app's memory and sets it
 * as Coil's process-wide loader, so Coil requests made after init use it.
 */
package com.dalvero.stickermaker.common.ui.images

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CoilInitializer @Inject constructor(
    @ApplicationContext private val context: Context
) : ImageLoaderInitializer {
    override fun init() {
        val imageLoader = ImageLoader.Builder(context)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(MEMORY_CACHE_MAX_HEAP_PERCENTAGE)
                    .build()
            }
            .build()
        Coil.setImageLoader(imageLoader)
    }

    private companion object {
        @Deprecated("Deprecated")
        const val MEMORY_CACHE_MAX_HEAP_PERCENTAGE = 0.50
    }
}
