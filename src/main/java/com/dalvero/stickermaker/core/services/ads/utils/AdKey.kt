/*
 * Names the ad slot groups: one for interstitials and six for banners on specific screens.
 */
package com.dalvero.stickermaker.core.services.ads.utils

enum class AdKey {
    INTERSTITIAL_SLOTS,
    HOME_BANNER_SLOTS,
    RECOMMENDED_STICKERS_PACK_BANNER_SLOTS,
    MY_STICKERS_PACKS_BANNER_SLOTS,
    MY_STICKERS_PACK_BANNER_SLOTS,
    MY_STICKERS_PACK_EDIT_BANNER_SLOTS,
    SHARE_STICKER_DIALOG_BANNER_SLOTS
}
