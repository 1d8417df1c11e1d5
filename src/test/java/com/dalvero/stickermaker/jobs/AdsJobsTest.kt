/*
 * One job in which the server gives a single slot ("[{}]") each to Home's banner and to the
 * recommended pack page's banner. An ad must be displayed on Home once the tutorial closes, and
 * again on an opened pack, where "We recommend" is absent.
 */
package com.dalvero.stickermaker.jobs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsJobsTest : JobStart() {
    @Test
    fun bannersShowWhereTheServerConfigGivesSlots() {
        server.configs["home_banner_slots"] = "[{}]"
        server.configs["recommended_stickers_pack_banner_slots"] = "[{}]"
        launch().use {
            await("Placeholder pack 1")
            // Home's banner waits until the tutorial is closed.
            assertFalse(shown("Ad"))
            tap("Got it")
            await("Ad")
            assertTrue(displayed("Ad"))
            pause()
            tap("Allow")
            tap("Placeholder pack 1")
            await("Add to WhatsApp")
            assertFalse(shown("We recommend"))
            assertTrue(displayed("Ad"))
        }
    }
}
