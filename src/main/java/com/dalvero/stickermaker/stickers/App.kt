/*
 * Starts app-wide services on launch. MyTracker starts in every process, while Firebase, the Coil
 * image setup, Yandex AppMetrica and the launch metric start only when the running process is the
 * one named after the package.
 */
package com.dalvero.stickermaker.stickers

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import com.google.firebase.FirebaseApp
import com.dalvero.stickermaker.common.ui.images.CoilInitializer
import com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker
import com.dalvero.stickermaker.core.services.performance.PerformanceService
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import com.dalvero.stickermaker.core.services.yandexmetric.YandexService
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var performanceService: PerformanceService

    @Inject
    lateinit var yandexService: YandexService

    @Inject
    lateinit var myTracker: MyTracker

    override fun onCreate() {
        // Hilt's generated base class injects the lateinit fields here, so they must not be
        // touched before this call.
        super.onCreate()
        myTracker.init(this)
        // Only the main process initializes analytics and metrics
        if (packageName == getMainProcessName()) {
            FirebaseApp.initializeApp(this)
            CoilInitializer(this).init()
            yandexService.initYandexAppMetric(this)
            performanceService.startMetric(PerformanceKey.APP_LAUNCH)
        }
    }

    // Finds the name of the current process through ActivityManager
    private fun getMainProcessName(): String {
        val myPid = Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getRunningAppProcesses()?.forEach {
            if (it.pid == myPid) return it.processName
        }

        // Falls back to an empty name when the process list is null or has no entry for this pid,
        // so the check in onCreate fails and the main-process setup is skipped.
        return ""
    }
}
