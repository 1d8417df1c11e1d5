/*
 * Holds fixed interstitial thresholds: per-action count limits, a wait value of 45000 between
 * interstitials, and a limit for loading on launch.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.utils

object InterstitialConfigs {
    const val ADD_STICKERS_PACKS_LIMIT  = 1
    const val SHARED_STICKER_LIMIT = 1
    const val CREATED_STICKERS_PACKS_LIMIT = 1
    const val WAIT_UNTIL_SHOW_NEXT_INTERSTITIAL = 45000
    const val LOAD_INTERSTITIAL_ON_LAUNCH_LIMIT = 2
}
