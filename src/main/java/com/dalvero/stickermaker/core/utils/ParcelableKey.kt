/*
 * Enum of keys for passing parcelable data and flags.
 */
package com.dalvero.stickermaker.core.utils

enum class ParcelableKey {
    STICKERS_PACK_KEY,
    MY_STICKERS_PACK_KEY,
    MY_STICKERS_PACKS_KEY,
    AD_ACTION_TYPE,
    IS_FROM_SAVE
}
