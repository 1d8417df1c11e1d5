// Stand-in for the maker's ads SDK (not served by any registry): dp to pixel conversion helper.
package com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers

import android.content.Context
import androidx.compose.ui.unit.Dp

fun Dp.toPixel(context: Context): Float = value * context.resources.displayMetrics.density
