package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stub.apiserver.StubApiServer

/** "Add to WhatsApp" on a recommended pack's page, from the launcher; the test plays WhatsApp. */
@RunWith(RobolectricTestRunner::class)
class WhatsAppJobsTest : JobStart() {
    @Test
    fun addToWhatsAppHandsWhatsAppThePackAndShowsItAddedOnItsAnswer() {
        launchHome().use { scenario ->
            // WhatsApp comes in once Home is up: with it installed, Home asks WhatsApp's whitelist through the API-33 form of
            // resolveContentProvider, which Robolectric 4.18.1 lacks (a host gap; a shadow for it costs a second sandbox).
            FakeWhatsAppWhitelist.install()
            tap("Placeholder pack 1")
            tap("Add to WhatsApp")
            lateinit var main: Activity
            scenario.onActivity { main = it }
            var asked: ShadowActivity.IntentForResult? = null
            compose.waitUntil(20_000) { pause(); Thread.sleep(20); asked = shadowOf(main).nextStartedActivityForResult; asked != null }
            val intent = asked!!.intent
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
            assertEquals("stub-pack-1", intent.getStringExtra("sticker_pack_id"))
            assertEquals("Placeholder pack 1", intent.getStringExtra("sticker_pack_name"))

            // WhatsApp reads the pack from the provider that the intent names.
            val provider = "content://" + intent.getStringExtra("sticker_pack_authority")
            app.contentResolver.query(Uri.parse("$provider/metadata/stub-pack-1"), null, null, null, null)!!.use {
                it.moveToFirst()
                assertEquals("Placeholder pack 1", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            }
            val files = app.providedStickers(provider, "stub-pack-1")
            assertEquals(6, files.size)
            assertArrayEquals(File(StubApiServer.DATA, "blue.webp").readBytes(), app.providedBytes(provider, "stub-pack-1", files[0]))

            shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent())
            await("Added to WhatsApp")
            assertFalse(texts().contains("Add to WhatsApp"))
        }
        settle()
    }
}
