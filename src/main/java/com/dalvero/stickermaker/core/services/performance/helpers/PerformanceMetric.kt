/*
 * Contract for a metric recorder: startMetric opens a measurement for a key, and stopMetric closes
 * it.
 */
package com.dalvero.stickermaker.core.services.performance.helpers

import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey

interface PerformanceMetric {
    fun startMetric(performanceKey: PerformanceKey)
    fun stopMetric(performanceKey: PerformanceKey)
}
