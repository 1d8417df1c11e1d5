package com.dalvero.stickermaker.jobs

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest : JobStart() {
    private fun openMenu() {
        pause()
        compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        idle(); Thread.sleep(300); idle()
    }

    @Test
    fun menuRatesSendsFeedbackAndChangesTheLanguage() {
        launchHome().use {
            openMenu()
            tap("Rate the app")
            await("Do you like the app?")
            pause()
            compose.onNodeWithContentDescription("5").performClick()
            tap("Rate")
            val store = started()!!
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.dataString!!.endsWith("id=" + app.packageName))

            openMenu()
            tap("Feedback")
            val mail = started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)

        }
    }

    @Test
    fun choosingALanguageBringsHomeBackInIt() {
        launchHome().use {
            openMenu()
            tap("Language")
            tap("Deutsch")
            pause()
            Espresso.pressBack()
            await("Placeholder pack 1")
            it.onActivity { a -> assertEquals("de", a.resources.configuration.locales[0].language) }
        }
    }
}
