package com.dalvero.stickermaker.common.ui.helpers

import android.os.SystemClock

class ClickHelper private constructor() {

    private var lastEventTimeMs: Long = 0

    /**
     * Monotonic time since boot, so changing the wall clock never opens or extends the window.
     */
    private val now: Long
        get() = SystemClock.elapsedRealtime()

    /**
     * Executes the given callback event only if it hasn't been clicked in the last 500 milliseconds.
     *
     * @param event the event to execute.
     */
    fun clickOnce(event: () -> Unit) {
        if (now - lastEventTimeMs < 500) {
            return
        }
        event()
        // Stamped after the callback returns, so the 500 ms window starts then; a throwing
        // callback leaves the old stamp.
        lastEventTimeMs = now
    }

    companion object {
        @Volatile
        private var instance: ClickHelper? = null

        fun getInstance(): ClickHelper {
            return instance ?: synchronized(this) {
                instance ?: ClickHelper().also { instance = it }
            }
        }
    }
}
