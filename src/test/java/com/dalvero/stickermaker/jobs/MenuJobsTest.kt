package com.dalvero.stickermaker.jobs

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val start = MenuStart(compose)

    @After
    fun stop() = start.close()

    @Test
    fun menuRatesSendsFeedbackAndChangesTheLanguage() {
        start.launch().use { scenario ->
            start.dismissFirstStart()
            start.openMenu()
            start.tap("Rate the app")
            start.waitFor("Do you like the app?")
            compose.onNodeWithContentDescription("5").performClick()
            start.tap("Rate")
            val store = start.started()!!
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.dataString!!.endsWith("id=" + start.app.packageName))

            start.openMenu()
            start.tap("Feedback")
            val mail = start.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)

            start.openMenu()
            start.tap("Language")
            start.waitFor("Deutsch")
        }
    }
}
