package com.dalvero.stickermaker.jobs

import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import org.junit.Before

/**
 * A job test starts as a new process would. The app's tap guard (ClickHelper) is a process-wide singleton that
 * keeps the last tap's time, while Robolectric sets the clock back for each test in the same JVM (a host gap):
 * the guard would drop a later test's taps, so it starts afresh.
 */
abstract class FreshJobStart : JobStart() {
    @Before
    fun forgetEarlierTestsTaps() = ClickHelper::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /** A first run as a user meets it: the packs, the tutorial ("Got it"), then the notification pre-prompt ("Allow"). */
    fun launchPastFirstRun() = launch().also {
        await("Placeholder pack 1")
        tap("Got it")
        pause()
        tap("Allow")
    }
}
