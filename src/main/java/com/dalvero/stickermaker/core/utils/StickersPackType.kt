/*
 * Separates the two kinds of stickers pack, with no attached data.
 */
package com.dalvero.stickermaker.core.utils

enum class StickersPackType {
    MY_PACK, RECOMMENDED
}
