/*
 * Enum of feature types: sticker library or image.
 */
package com.dalvero.stickermaker.core.utils

enum class FeatureType {
    STICKER_LIBRARY,
    IMAGE
}
