/*
 * Starts the MyTracker SDK for the given Application, using the key held in the private id field.
 */
package com.dalvero.stickermaker.core.services.ads.myTracker

import android.app.Application
import com.norbeza.group.android.sdk.ads.networks.mytarget.tracker.MyTrackerSdk
import javax.inject.Singleton

@Singleton
class MyTracker {
    private val id = "YOUR_MYTRACKER_SDK_KEY"
    fun init(app: Application) {
        MyTrackerSdk.init(app, id)
    }
}
