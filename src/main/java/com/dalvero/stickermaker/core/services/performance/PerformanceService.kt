/*
 * Fans each start or stop of a named metric out to three recorders in a fixed order: console
 * timing, Firebase trace, system trace. Callers pair startMetric and stopMetric with the same key,
 * and each recorder decides for itself whether it is active.
 */
package com.dalvero.stickermaker.core.services.performance

import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import javax.inject.Inject

class PerformanceService @Inject constructor(
    private val firebase: FirebasePerformanceMetrics,
    private val benchmark: BenchmarkPerformanceMetrics,
    private val consoleLog: ConsoleLogPerformanceMetrics,
) {

    /**
     * Console timing starts first, so its reading includes the time spent starting the other two.
     */
    fun startMetric(metricType: PerformanceKey) {
        consoleLog.startMetric(metricType)
        firebase.startMetric(metricType)
        benchmark.startMetric(metricType)
    }

    fun stopMetric(metricType: PerformanceKey) {
        consoleLog.stopMetric(metricType)
        firebase.stopMetric(metricType)
        benchmark.stopMetric(metricType)
    }
}
