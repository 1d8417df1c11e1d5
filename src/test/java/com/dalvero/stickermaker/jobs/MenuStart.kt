package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.nio.file.Paths
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/** The user's start (as LaunchAppTest): stub server, launcher intent, Home with the server's packs. */
class MenuStart(private val compose: ComposeTestRule) : AutoCloseable {
    val server = StubApiServer(Paths.get(StubApiServer.DATA)).also { System.setProperty("stickermaker.api.url", it.start(0)) }
    val app = RuntimeEnvironment.getApplication()

    fun launch(): ActivityScenario<Activity> {
        Robolectric.setupContentProvider(StickerContentProvider::class.java)
        val scenario = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor("Placeholder pack 1")
        return scenario
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

    fun shown(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(text: String) = try { compose.waitUntil(20_000) { idle(); shown(text) } } catch (e: Throwable) { println("DEBUG screen: " + screen()); throw e }

    fun screen() = compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().map { texts(it) }
    private fun texts(n: androidx.compose.ui.semantics.SemanticsNode): List<String> = (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    fun tap(text: String) { waitFor(text); compose.onAllNodes(androidx.compose.ui.test.hasText(text)).onFirst().performClick(); idle() }

    /** First-start overlays, as a user dismisses them. */
    fun dismissFirstStart() { repeat(3) { listOf("Got it", "Allow").filter { shown(it) }.forEach { tap(it) } } }

    fun openMenu() { compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick(); idle(); Thread.sleep(300); idle() }

    fun started(): Intent? = shadowOf(app).nextStartedActivity

    override fun close() { server.stop(); System.clearProperty("stickermaker.api.url") }
}
