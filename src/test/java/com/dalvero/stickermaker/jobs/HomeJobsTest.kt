package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.net.URI
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/** The start as a user starts the app: launcher intent against the stub server that [url] names. */
internal fun launchApp(url: String): ActivityScenario<Activity> {
    System.setProperty("stickermaker.api.url", url)
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(StickerContentProvider::class.java)
    return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

internal fun ComposeTestRule.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        n.children.forEach(::walk)
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    return out
}

/** Waits for [text], then taps away the first-run tutorial and the notification dialog as a user would. */
internal fun ComposeTestRule.waitFor(text: String, timeout: Long = 20_000) {
    try { waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); texts().any { it.startsWith(text) } } }
    finally { println("on screen: " + texts().joinToString(" | ")) }
    for (b in listOf("Allow", "Got it")) if (b in texts() && onNodeWithText(b).isDisplayed()) onNodeWithText(b).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val server = StubApiServer(Paths.get(StubApiServer.DATA))

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stickermaker.api.url")
    }

    @Test
    fun homeShowsRecommendedPacksAndTheNextPageOnScroll() {
        launchApp(server.start(0)).use {
            compose.waitFor("Placeholder pack 1")
            assertTrue(compose.texts().contains("We recommend"))
            assertFalse(compose.texts().contains("Placeholder pack 7"))
            compose.waitUntil(20_000) {
                compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("We recommend")))
                    .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
                shadowOf(Looper.getMainLooper()).idle()
                compose.texts().contains("Placeholder pack 7")
            }
        }
    }

    @Test
    fun noInternetPanelWhenOfflineAndTheServerIsDown() {
        val url = server.start(0)
        server.stop()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        launchApp(url).use {
            compose.waitFor("No internet")
            assertTrue(compose.texts().containsAll(listOf("Check your connection and try again.", "Refresh")))
            assertFalse(compose.texts().any { it.startsWith("Placeholder pack") })
            shadowOf(cm).setActiveNetworkInfo(online)
            // Refresh (server up again on URI(url).port) does not bring the packs back yet: see the report.
        }
    }
}
