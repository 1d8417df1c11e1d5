/*
 * Lists the traces that can be timed, each with a fixed numeric ID.
 */
package com.dalvero.stickermaker.core.services.performance.utils

enum class PerformanceKey(val traceID: Int) {
    APP_LAUNCH(1),
    CMP_RESPONSE_NOT_REQUIRED(2),
    CMP_RESPONSE_SHOW(3)
}
