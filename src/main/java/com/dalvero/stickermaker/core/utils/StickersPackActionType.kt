/*
 * Lists stickers-pack actions, including NONE, with no attached data.
 */
package com.dalvero.stickermaker.core.utils

enum class StickersPackActionType {

    CREATE_STICKERS_PACK,
    UPDATE_STICKERS_PACK,
    VIEW_STICKERS_PACK,
    ADD_TO_WHATS_APP,
    NONE
}
