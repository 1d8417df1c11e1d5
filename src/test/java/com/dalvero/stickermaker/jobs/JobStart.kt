package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dalvero.stickermaker.asNewProcess
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/**
 * A job's start, as LaunchAppTest starts the app: the stub API server on this machine, the API setting
 * pointing at it, the WhatsApp provider created as at process start, the launcher intent; then a user's steps.
 */
abstract class JobStart {
    val server = StubApiServer(Paths.get(StubApiServer.DATA))
    val apiUrl: String = server.start(0).also { System.setProperty("stickermaker.api.url", it) }
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Each test starts (and leaves) as a new process would: see [asNewProcess]. */
    init { asNewProcess() } // also before the compose rule's first wait for idle, which a stuck UI dispatcher never ends
    @Before @After
    fun newProcess() = asNewProcess()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("stickermaker.api.url")
    }

    fun launch(): ActivityScenario<Activity> {
        Robolectric.setupContentProvider(StickerContentProvider::class.java)
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Launches, waits for the server's packs, and taps away the first-run dialog and tutorial as a user would. */
    fun launchHome(): ActivityScenario<Activity> = launch().also {
        await("Placeholder pack 1")
        for (button in listOf("Allow", "Got it")) if (displayed(button)) tap(button)
    }

    /** A first run as a user meets it: the packs, the tutorial ("Got it"), then the notification pre-prompt ("Allow"). */
    fun launchPastFirstRun() = launch().also {
        await("Placeholder pack 1")
        tap("Got it")
        pause()
        tap("Allow")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out
    }

    fun shown(text: String) = texts().any { it.startsWith(text) }

    /** Hidden sheets keep their texts in the semantics tree: only a displayed node counts as a user's target. */
    fun displayed(text: String) = compose.onAllNodesWithText(text).run { (0 until fetchSemanticsNodes().size).any { get(it).isDisplayed() } }

    fun await(text: String, timeout: Long = 20_000) {
        try { compose.waitUntil(timeout) { idle(); shown(text) } }
        catch (e: Throwable) { println("on screen: " + texts().joinToString(" | ")); throw e }
    }

    /** A user's taps lie apart: the app's ClickHelper drops a tap within 500 ms of the last, and Robolectric's clock moves only when told. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun tap(text: String) {
        await(text)
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); displayed(text) }
        pause()
        compose.onAllNodesWithText(text).run { get((0 until fetchSemanticsNodes().size).first { get(it).isDisplayed() }) }.performClick()
        idle()
    }

    /**
     * A host gap: Robolectric takes the closed activity's window down only between tests, and a recomposer left with work
     * there keeps the next Compose test from ever idling; the app is left idle before that.
     */
    fun settle() = compose.waitForIdle()

    fun started(): Intent? = shadowOf(app).nextStartedActivity
}
