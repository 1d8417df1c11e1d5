/*
 * Lists three kinds of sticker source, with no attached data.
 */
package com.dalvero.stickermaker.core.utils

enum class StickerSourceType {
    NEXT, PREV, SIMILAR
}
