package com.dalvero.stickermaker.core.services.execution

/**
 * Lets callers throttle repeated actions to one per wait period.
 */
interface ScheduleExecutorService {
    /**
     * Returns false while a previous wait is still pending, otherwise starts a new one and returns true.
     */
    fun waitForExecutor() : Boolean
}
