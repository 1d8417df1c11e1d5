// Stand-in for the maker's ads SDK MyTracker wrapper (not served by any registry; no tracking is
// rebuilt). It only records that it was initialised and with which key.
package com.norbeza.group.android.sdk.ads.networks.mytarget.tracker

import android.app.Application
import android.util.Log

object MyTrackerSdk {
    private var sdkKey: String? = null

    fun init(app: Application, sdkKey: String) {
        this.sdkKey = sdkKey
        Log.d("MyTrackerSdk", "initialised for ${app.packageName}")
    }
}
