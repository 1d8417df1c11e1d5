// Stand-in for the maker's ads SDK View banner (not served by any registry; ads are not rebuilt).
// init() fills the view with a plain grey placeholder labelled "Ad" and reports it to the listener
// as a loaded, shown banner; with no slot it reports a failed load and shows nothing.
package com.norbeza.group.android.sdk.ads.networks.ook.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.norbeza.group.android.ads.R
import com.norbeza.group.android.sdk.ads.networks.ook.banner.utils.OOKOptions

open class OOKAdView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    fun init(viewId: Int, slotsKey: String, heightDp: Int, context: Context, options: OOKOptions) {
        val listener = options.adListener
        removeAllViews()
        if (!mobileAdsInitialized) {
            mobileAdsInitialized = true
            listener.onMobileAdsInitialized()
        }
        listener.onRequest()
        if (options.slots.isEmpty()) {
            listener.onAdFailedToLoad("NO_SLOTS", "No banner slot for $slotsKey")
            return
        }
        val heightPx = (heightDp * context.resources.displayMetrics.density).toInt()
        val placeholder = FrameLayout(context).apply { setBackgroundColor(PLACEHOLDER_COLOR) }
        val label = TextView(context).apply {
            id = R.id.ad_label
            text = "Ad"
            setTextColor(Color.parseColor(options.watermarkLabelTextColor))
            setBackgroundColor(LABEL_COLOR)
            setPadding(8, 2, 8, 2)
        }
        placeholder.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, heightPx))
        listener.onAdLoaded()
        listener.onShow()
        listener.onImpression()
    }

    private companion object {
        const val PLACEHOLDER_COLOR = 0xFFBDBDBD.toInt()
        const val LABEL_COLOR = 0xFF616161.toInt()
        var mobileAdsInitialized = false
    }
}
