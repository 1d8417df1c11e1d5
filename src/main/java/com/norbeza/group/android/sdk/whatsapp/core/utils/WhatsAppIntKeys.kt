/*
 * Integer codes 1 to 5 naming the sticker content provider's query kinds.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

enum class WhatsAppIntKeys(val value: Int) {
    METADATA_CODE(1),
    METADATA_CODE_FOR_SINGLE_PACK(2),
    STICKERS_CODE(3),
    STICKERS_ASSET_CODE(4),
    STICKER_PACK_TRAY_ICON_CODE(5)
}
