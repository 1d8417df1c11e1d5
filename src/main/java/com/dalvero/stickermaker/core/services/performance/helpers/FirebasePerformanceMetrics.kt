/*
 * Records each metric as a Firebase Performance custom trace named after the key. Start creates
 * and starts a trace and stores it by name; stop looks it up, stops it and removes it. Both return
 * early if getInstance yields null.
 */
package com.dalvero.stickermaker.core.services.performance.helpers

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.performance
import com.google.firebase.perf.metrics.Trace
import com.dalvero.stickermaker.core.services.performance.utils.PerformanceKey
import javax.inject.Inject

class FirebasePerformanceMetrics @Inject constructor(
) : PerformanceMetric {

    override fun startMetric(performanceKey: PerformanceKey) {
        FirebasePerformance.getInstance() ?: return
        val trace = Firebase.performance.newTrace(performanceKey.name)
        // A second start for the same name replaces the stored trace, so stop then ends only the
        // newest one.
        setTrace(performanceKey.name, trace)
        trace.start()
    }

    override fun stopMetric(performanceKey: PerformanceKey) {
        FirebasePerformance.getInstance() ?: return
        val trace = getTrace(performanceKey.name)
        // With no matching start there is no trace, and the call does nothing.
        trace?.stop()
        deleteTrace(performanceKey.name)
    }

    companion object {
        /**
         * Held in the companion, so every injected instance sees the same traces, since this class
         * is not a singleton.
         */
        val traces = mutableMapOf<String, Trace>()
    }

    private fun setTrace(key: String, value: Trace) {
        traces[key] = value
    }
    private fun deleteTrace(key: String) {
        traces.remove(key)
    }

    private fun getTrace(key: String): Trace? {
        return traces[key]
    }
}
