// Stand-in for the maker's ads SDK Compose banner (not served by any registry; ads are not rebuilt).
// Once consent is settled (or GDPR is off) it shows a plain grey placeholder labelled "Ad" and
// reports it to the listener as a loaded, shown banner; with no slot it reports a failed load and
// shows nothing.
package com.norbeza.group.android.sdk.ads.networks.ook.banner.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus

@Composable
fun OOKAdView(
    index: Int,
    key: String,
    adFrameLayout: MutableState<FrameLayout?>,
    alreadyInitialized: MutableState<Boolean>,
    modifier: Modifier,
    activity: Activity,
    slots: List<BannerAdDTO>?,
    height: Dp,
    watermarkTextColor: String,
    watermarkLabel: Int,
    isDebuggable: Boolean,
    isTestMode: Boolean,
    listener: BannerAdListener,
    isEnabledGdpr: Boolean,
    isEnableAdDebugger: Boolean,
    isEnabledMaxAutoRefresh: Boolean,
    googleCmpState: MutableState<GoogleCmpStatus>,
) {
    val hasSlots = !slots.isNullOrEmpty()
    val consentSettled = !isEnabledGdpr || googleCmpState.value != GoogleCmpStatus.NONE
    LaunchedEffect(index, key, hasSlots, consentSettled) {
        if (!consentSettled) return@LaunchedEffect
        if (!alreadyInitialized.value) {
            alreadyInitialized.value = true
            listener.onMobileAdsInitialized()
        }
        listener.onRequest()
        if (hasSlots) {
            listener.onAdLoaded()
            listener.onShow()
            listener.onImpression()
        } else {
            listener.onAdFailedToLoad("NO_SLOTS", "No banner slot for $key")
        }
    }
    if (hasSlots && consentSettled) {
        Box(modifier.fillMaxWidth().height(height).background(Color(0xFFBDBDBD))) {
            Text(
                text = "Ad",
                color = Color(android.graphics.Color.parseColor(watermarkTextColor)),
                modifier = Modifier.align(Alignment.TopStart).background(Color(0xFF616161))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
            )
        }
    }
}
