package com.dalvero.stickermaker

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * A host gap: between tests Robolectric empties the main looper, dropping a message that Compose's process-wide
 * AndroidUiDispatcher.Main had posted, while the dispatcher keeps its flag saying one is posted. A test that ends just
 * after a state write from a background thread leaves it so; it then never runs again in this JVM, global state writes
 * are never applied (Compose's GlobalSnapshotManager runs on it) and the next Compose test never gets idle.
 * Called on the main thread at a test's start, this runs the dispatcher's callback as the dropped message would have.
 */
fun restartUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    (dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Runnable).run()
}
