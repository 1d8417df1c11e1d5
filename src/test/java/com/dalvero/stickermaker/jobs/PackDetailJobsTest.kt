package com.dalvero.stickermaker.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.core.content.pm.PackageInfoBuilder
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/** A recommended pack's page opened from Home, its sticker sheet, and a sticker sent to another app. */
@RunWith(RobolectricTestRunner::class)
class PackDetailJobsTest : JobStart() {
    private val image = hasContentDescription("") and hasClickAction()
    private val grid = image and hasAnyAncestor(hasScrollToIndexAction() and !hasAnyDescendant(hasContentDescription("ShareBackground")))
    private val similar = image and hasAnyAncestor(hasScrollToIndexAction() and hasAnyDescendant(hasContentDescription("ShareBackground")))

    private fun shownNodes(m: SemanticsMatcher): List<SemanticsNodeInteraction> =
        compose.onAllNodes(m).run { (0 until fetchSemanticsNodes().size).map { get(it) }.filter { it.isDisplayed() } }

    private fun press(node: SemanticsNodeInteraction) { pause(); node.performClick(); idle() }

    /** The preview's arrows, as the sheet shows them: "<" at a sticker after the first, ">" before the last. */
    private fun arrows() = listOf("Left arrow", "Right arrow").filter { shownNodes(hasContentDescription(it)).isNotEmpty() }

    @Test
    fun packPageShowsItsStickersThePreviewBrowsesThemAndSendSharesTheShownOne() {
        shadowOf(app.packageManager).installPackage(PackageInfoBuilder.newBuilder().setPackageName("org.telegram.messenger").build())
        launchHome().use {
            tap("Placeholder pack 1")
            await("Add to WhatsApp")
            assertEquals(6, shownNodes(grid).size)

            press(shownNodes(grid)[0])
            compose.waitUntil(5_000) { idle(); displayed("Send for free") }
            assertEquals(listOf("Right arrow"), arrows())
            press(shownNodes(hasContentDescription("Right arrow"))[0])
            assertEquals(listOf("Left arrow", "Right arrow"), arrows())
            press(shownNodes(hasContentDescription("Left arrow"))[0])
            assertEquals(listOf("Right arrow"), arrows())
            press(shownNodes(similar)[2])
            assertEquals(listOf("Left arrow", "Right arrow"), arrows())

            tap("Send for free")
            tap("Telegram")
            val sent = started()!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals("org.telegram.messenger", sent.`package`)
            val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            // Left open: Robolectric's close of a file descriptor needs java.io opened to it on this JDK (a host limit).
            val bytes = app.contentResolver.openInputStream(uri)!!.readBytes()
            // The third sticker of pack 1 is the stub's orange image, sent as JPG from the app's files.
            assertArrayEquals(File(StubApiServer.DATA, "orange.jpg").readBytes(), bytes)
            assertArrayEquals(bytes, File(app.filesDir, uri.lastPathSegment!!).readBytes())
        }
        settle()
    }
}
