package com.dalvero.stickermaker.jobs

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobStart() {
    private fun scrollToTheEnd() = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("We recommend")))
        .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }

    /** The server's request log, copied under its lock while the server thread may still add to it. */
    private fun requests() = synchronized(server.requests) { server.requests.toList() }

    /** Each of packs 1 to [last] is listed once, and the server was asked once for each page. */
    private fun assertListedOnce(last: Int, pages: Int) {
        repeat(5) { pause() }
        assertEquals((1..last).map { 1 }, (1..last).map { i -> texts().count { it == "Placeholder pack $i" } })
        assertEquals((1..pages).map { "page=$it" }, requests().filter { "get-stickers" in it }.map { it.substringAfter('?').substringBefore('&') })
    }

    @Test
    fun homeShowsRecommendedPacksAndTheNextPageOnScroll() {
        launchHome().use {
            assertTrue(texts().contains("We recommend"))
            assertFalse(texts().contains("Placeholder pack 7"))
            // A slow network: the server answers after the user has scrolled on to the end below the spinner a few times,
            // so the app's loads meet one in flight.
            synchronized(server.requests) { repeat(3) { scrollToTheEnd(); pause() } }
            compose.waitUntil(20_000) { idle(); texts().contains("Placeholder pack 7") }
            scrollToTheEnd()
            assertListedOnce(7, 2)
        }
    }

    @Test
    fun configsFromTheServerStayWhenTheyLoadAgainAndStickersStillLoad() {
        launchHome().use { scenario ->
            scenario.recreate() // as turning the device: MainActivity loads the app's configs again
            await("Placeholder pack 1")
            repeat(5) { pause() }
            compose.waitUntil(20_000) {
                scrollToTheEnd()
                idle()
                requests().any { it.startsWith("/storage/stickers/webp/pack-7/") }
            }
        }
    }

    @Test
    fun noInternetPanelWhenOfflineThenRefreshOnceTheServerIsUp() {
        server.stop()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        launch().use {
            await("No internet")
            assertTrue(texts().containsAll(listOf("Check your connection and try again.", "Refresh")))
            assertFalse(texts().any { it.startsWith("Placeholder pack") })
            // The first-run tutorial covers the list, and the panel lies below the fold: a user
            // closes the one and scrolls to the other (still offline, so the scroll loads nothing).
            tap("Got it")
            compose.onNodeWithText("Refresh").performScrollTo()
            idle()
            server.start(URI(apiUrl).port)
            shadowOf(cm).setActiveNetworkInfo(online)
            tap("Refresh")
            await("Placeholder pack 1")
            assertListedOnce(5, 1)
        }
    }
}
