/*
 * Marks metric spans as asynchronous system trace sections, only in dev mode and on API level 29
 * (Q) or newer, where these Trace methods exist.
 */
package com.dalvero.stickermaker.core.services.performance.helpers

import android.os.Build
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BenchmarkPerformanceMetrics @Inject constructor() : PerformanceMetric {
    override fun startMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The name and traceID pair identifies the section, so stopMetric must get the same
            // key for the matching end call to close it.
            android.os.Trace.beginAsyncSection(performanceKey.name, performanceKey.traceID)
        }
    }

    override fun stopMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.os.Trace.endAsyncSection(performanceKey.name, performanceKey.traceID)
        }
    }
}
