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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobStart() {
    @Test
    fun homeShowsRecommendedPacksAndTheNextPageOnScroll() {
        launchHome().use {
            assertTrue(texts().contains("We recommend"))
            assertFalse(texts().contains("Placeholder pack 7"))
            compose.waitUntil(20_000) {
                compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("We recommend")))
                    .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
                idle()
                texts().contains("Placeholder pack 7")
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
        }
    }
}
