/*
 * In dev mode, times each metric by storing a start timestamp per key name and logging the elapsed
 * milliseconds when it stops.
 */
package com.dalvero.stickermaker.core.services.performance.helpers

import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsoleLogPerformanceMetrics @Inject constructor() : PerformanceMetric {
    companion object {
        /**
         * Kept in the companion, so start times are shared by all instances; starting a name again
         * overwrites its earlier start time.
         */
        private val metrics = mutableMapOf<String, Long>()
    }

    override fun startMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            metrics[performanceKey.name] = System.currentTimeMillis()
        }
    }

    override fun stopMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            // Entries stay after logging, so a second stop logs the time since that same start,
            // and a stop with no start logs nothing. E.g. start at 1000 ms and stop at 1250 ms log
            // "NAME: 250 Ms".
            metrics[performanceKey.name]?.let {
                val timeToHandle = (System.currentTimeMillis() - it)
                LogUtil.d(
                    LogType.Performance,
                    "${performanceKey.name}: $timeToHandle Ms"
                )
            }
        }
    }
}
