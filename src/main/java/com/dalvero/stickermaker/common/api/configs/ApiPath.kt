/*
 * Relative API paths for the phone configs and sticker packs requests.
 */
package com.dalvero.stickermaker.common.api.configs

object ApiPath {
    const val CONFIGS = "configs/android/phone"
    const val STICKERS_PACKS = "postcards/get-stickers"
}
