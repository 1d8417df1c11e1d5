/*
 * Banner ad support backed by configuration and analytics. getBannerAdListener returns a fresh
 * listener for each call, and that listener reports ad lifecycle callbacks as analytics events
 * under the given key. getBannerSlots reads a JSON string for the key from the configuration
 * source that is currently active and turns it into BannerAdDTO objects. The two MutableState
 * fields hold UI-facing state that callers read and write.
 */
package com.dalvero.stickermaker.core.services.ads.banner

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the adFrameLayout and isAlreadyInitialized states are the same objects for
 * everyone who injects this service.
 */
@Singleton
class BannerAdServiceImpl @Inject constructor(
    private val configService: ConfigService,
) : BannerAdService {
    /**
     * Starts as null and false; this class never changes them, so callers must set them.
     */
    override val adFrameLayout: MutableState<FrameLayout?> = mutableStateOf(null)
    override val isAlreadyInitialized: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Only request, show, load, click and failure are logged, as REQUEST, SHOW, SUCCESS, CLICK and
     * FAILED. The failure code and description are dropped, and the other callbacks do nothing.
     */
    override fun getBannerAdListener(analyticsService: AnalyticsService, key: String): BannerAdListener {
        return object : BannerAdListener {
            override fun onMobileAdsInitialized() {}
            override fun onRequest() {
                analyticsService.logEvent(key, AnalyticsEvent.REQUEST)
            }

            override fun onShow() {
                analyticsService.logEvent(key, AnalyticsEvent.SHOW)
            }

            override fun onAdLoaded() {
                analyticsService.logEvent(key, AnalyticsEvent.SUCCESS)
            }

            override fun onAdClicked() {
                analyticsService.logEvent(key, AnalyticsEvent.CLICK)
            }

            override fun onImpression() {}
            override fun onAdFailedToLoad(code: String, description: String) {
                analyticsService.logEvent(key, AnalyticsEvent.FAILED)
            }

            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
        }
    }

    override fun getBannerSlots(key: String): List<BannerAdDTO> {
        // The dev config switch chooses between remote config and local dev config. The key is
        // lowercased first, so "HOME_BANNER" is read as "home_banner".
        val configVal = if (configService.devConfigHelper.isEnabledFirebaseRemoteConfig()) {
            configService.firebaseRemoteConfigHelper.read(key.lowercase(), String::class.java)
        } else {
            configService.devConfigHelper.read(key.lowercase(), String::class.java)
        }
        // A TypeToken keeps the generic element type that erasure would otherwise lose. The stored
        // value must be a JSON array of BannerAdDTO objects.
        val listType = object : TypeToken<ArrayList<BannerAdDTO>>() {}.type
        return Gson().fromJson(configVal, listType)
    }
}
