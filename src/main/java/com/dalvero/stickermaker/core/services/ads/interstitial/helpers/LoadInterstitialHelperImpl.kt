/*
 * Gates interstitial loading on a config flag and usage counters stored in shared preferences. It
 * also reads the slot list as JSON from remote config or the local dev config.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.utils.SharedPreference

import java.lang.reflect.Type

import javax.inject.Inject

class LoadInterstitialHelperImpl @Inject constructor(
    private val context: Context,
    private val configService: ConfigService,
) : LoadInterstitialHelper {
    /**
     * Example: flag on, 3 launches, 0 packs added and 1 sticker created gives true. With only 1
     * launch the result is false whatever the other counts are.
     */
    override fun needToLoadInterstitial(): Boolean {
        return (configService.allow(ConfigKey.IS_INTERSTITIAL_ENABLED)
                && SharedPreference.countNrOfAppLaunches(context) >= 2)
                && (SharedPreference.countNrOfAddedStickersPacksToWhatsApp(context) >= 1
                || SharedPreference.countNrOfCreatedStickers(context) >= 1)
    }

    override fun getInterstitialAdSlots(): MutableList<InterstitialAdDTO>? {
        // The lookup uses the lowercase form of the key, interstitial_slots.
        val key = "INTERSTITIAL_SLOTS".lowercase()
        // Remote config is used when enabled, otherwise the local dev config
        val rawAdSlots = (if (configService.devConfigHelper.isEnabledFirebaseRemoteConfig())
            configService.firebaseRemoteConfigHelper.read(key, String::class.java)
        else
            configService.devConfigHelper.read(key, String::class.java)) as String?
        val type: Type = object :
            TypeToken<ArrayList<InterstitialAdDTO>>() {}.type
        // A null config value makes Gson return null, which makes load skip. Malformed JSON makes
        // Gson throw.
        return Gson().fromJson(rawAdSlots, type)
    }
}
