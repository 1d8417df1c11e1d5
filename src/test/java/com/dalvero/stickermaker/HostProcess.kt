package com.dalvero.stickermaker

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils.TutorialUtil
import com.elrivik.maker.common.data.utils.MyStickersPackData
import kotlin.coroutines.ContinuationInterceptor

/**
 * Host gaps: on Android each run is a new process; here tests share one JVM, and Robolectric resets the main looper
 * and SystemClock between them but not process-wide objects. Called on the main thread at a test's start, this gives
 * the test what a new process has:
 * - Compose's AndroidUiDispatcher.Main keeps its flag saying a dispatch is posted when Robolectric drops that message
 *   (a test that ends just after a state write from a background thread leaves it so); it then never runs again,
 *   global state writes are never applied (GlobalSnapshotManager runs on it) and the next Compose test never gets
 *   idle. Its callback is run as the dropped message would have.
 * - The app's ClickHelper singleton keeps the time of an earlier test's last tap, ahead of the restarted clock, and
 *   drops every tap until the clock passes it: a new one is made.
 * - The app's process-wide slots start empty, as in a new process: the pack handed between screens (an earlier
 *   test's deleted pack would remove the pack with its id here) and the tutorial's hide switch.
 * - FileProvider's cache of folders points into an earlier test's files, which Robolectric has replaced.
 */
fun asNewProcess() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    (dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Runnable).run()
    ClickHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    MyStickersPackData.setUpdatedMyStickersPack(null)
    TutorialUtil.isEnabledHideTutorial = true
    FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
}
