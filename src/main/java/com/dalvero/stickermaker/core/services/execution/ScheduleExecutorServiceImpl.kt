/*
 * Lets at most one call per second through: an accepted call schedules an empty task one second
 * ahead on a single-thread executor, and while that task still sits in the queue every further
 * call is refused.
 */
package com.dalvero.stickermaker.core.services.execution

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleExecutorServiceImpl @Inject constructor() : ScheduleExecutorService {

    companion object {
        /**
         * Milliseconds; e.g. calls at 0 ms and 500 ms give true then false, and a call after about
         * 1000 ms gives true again.
         */
        private const val SCHEDULE_DELAY = 1000L
    }

    private val executorService: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)

    override fun waitForExecutor(): Boolean {
        // A pending no-op task in the queue means the previous wait has not elapsed yet.
        if (executorService.queue.isEmpty()) {
            executorService.schedule(
                {}, SCHEDULE_DELAY, TimeUnit.MILLISECONDS
            )
            return true
        }

        return false
    }

}
