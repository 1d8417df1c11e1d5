/*
 * Enum of action types, with NONE for no action.
 */
package com.dalvero.stickermaker.core.utils

enum class ActionType {
    STICKERS_PACK_DETAIL_EDIT,
    STICKERS_PACK_PREVIEW,
    STICKERS_PACK_DETAIL_PREVIEW,
    CREATE_STICKERS_PACK,
    NONE
}
