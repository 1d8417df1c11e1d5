/*
 * Private integer codes 1 to 5, one for each sticker provider query kind, matching the values in
 * WhatsAppIntKeys.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

/*------------------------------ Sticker Content Provider Configurations -------*/
private const val METADATA_CODE_VAL = 1
private const val METADATA_CODE_FOR_SINGLE_PACK_VAL = 2
private const val STICKERS_CODE_VAL = 3
private const val STICKERS_ASSET_CODE_VAL = 4
private const val STICKER_PACK_TRAY_ICON_CODE_VAL = 5
