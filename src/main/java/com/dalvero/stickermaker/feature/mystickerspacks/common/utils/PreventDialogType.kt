/*
 * Kinds of dialog, each with a mutable id that is null by default.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.common.utils

enum class PreventDialogType(var id: Int? = null) {
    DELETE_STICKERS_PACK,
    DELETE_STICKER,
    BACK,
    NONE
}
