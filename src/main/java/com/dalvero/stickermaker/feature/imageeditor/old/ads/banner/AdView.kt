/*
 * Builds a banner ad view from XML: the attribute constructors read an ad key resource and a
 * height from the res-auto namespace. init later uses the key to fetch banner slots from
 * BannerAdService. With no slots the view hides itself. Otherwise init builds OOKOptions from
 * build mode, remote config flags and a listener tied to the key, then passes the key, height,
 * context and options to the superclass init. init reads the injected lateinit services, so it
 * must run after injection has filled them.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.norbeza.group.android.sdk.ads.networks.ook.banner.OOKAdView
import com.norbeza.group.android.sdk.ads.networks.ook.banner.utils.OOKOptions
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AdView : Hilt_AdView {

    companion object {
        private const val AD_KEY = "adKey"
        private const val AD_HEIGHT = "adHeight"
        private const val DEFAULT_AD_HEIGHT = 90
    }

    private val resAuto: String = "http://schemas.android.com/apk/res-auto"

    private var adKey: String? = null

    private var adHeight: Int? = null

    @Inject
    lateinit var bannerAdService: BannerAdService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var config: ConfigService

    /**
     * This constructor sets neither adKey nor adHeight; only the attribute constructors fill them.
     */
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adKey = getAdKey(attrs)
        adHeight = getAdHeight(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        adKey = getAdKey(attrs)
        adHeight = getAdHeight(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        adKey = getAdKey(attrs)
        adHeight = getAdHeight(attrs)
    }

    private fun getAdHeight(attrs: AttributeSet?): Int {
        val height = attrs?.getAttributeValue(resAuto, AD_HEIGHT)
        // A missing attribute falls back to 90. A present one must parse as an integer, for
        // example "50" gives 50, otherwise toInt throws NumberFormatException.
        return height?.toInt() ?: DEFAULT_AD_HEIGHT
    }

    // The attribute holds a string resource reference like "@12345"
    private fun getAdKey(attrs: AttributeSet?): String {
        val resourceAttribute = attrs?.getAttributeValue(resAuto, AD_KEY)
        // Stripping "@" and parsing gives the resource id that getString resolves. A missing
        // attribute makes !! throw NullPointerException.
        val newValue = Integer.parseInt(resourceAttribute!!.replace("@", ""));
        return context.getString(newValue)
    }

    fun init() {
        val bannerSlotsId = adKey!!

        val slotList = bannerAdService.getBannerSlots(bannerSlotsId)
        // A null or empty slot list hides the view with GONE and skips loading.
        if(slotList.isNullOrEmpty()){
            visibility = View.GONE
            return;
        }

        val options = OOKOptions(
            slots = slotList,
            watermarkLabelTextColor = "#ffffff",
            watermarkLabel = R.drawable.ic_banner_ad_label,
            isDebuggable = BuildConfigUtil.isDevMode(),
            isTestMode = config.isEnabledAdTestingMode(),
            adListener = bannerAdService.getBannerAdListener(analyticsService, bannerSlotsId),
            isEnabledGdpr = config.allow(ConfigKey.IS_ENABLED_GDPR),
            isEnableAdDebugger = config.isEnabledAdDebugger()
        )
        // This runs after the options are built, and a null height returns without calling
        // super.init.
        val height = adHeight ?: return

        super.init(
            id,
            bannerSlotsId,
            height,
            context,
            options
        )
    }
}
