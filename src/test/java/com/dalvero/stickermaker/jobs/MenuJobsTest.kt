/*
 * Jobs on Home's drawer menu, each started past the first run. Rating and feedback open outside
 * intents. Back presses close the drawer first, then leave the app only after two more presses. A
 * language choice brings Home back in that language. With the server's consent switch on, a
 * returning user gets a "Privacy and ads" item. openMenu taps the first clickable node with an
 * empty description, then lets the drawer open.
 */
package com.dalvero.stickermaker.jobs

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.dalvero.stickermaker.core.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest : JobStart() {
    private fun openMenu() {
        // The pause keeps this tap from falling within 500 ms of the last one, where it would be
        // dropped.
        pause()
        compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        // Running the looper, then 300 ms of real time, then the looper again gives the drawer
        // both queued work and real time to open.
        idle(); Thread.sleep(300); idle()
    }

    @Test
    fun menuRatesTheAppAndSendsFeedback() {
        launchPastFirstRun().use {
            openMenu()
            tap("Rate the app")
            await("Do you like the app?")
            pause()
            compose.onNodeWithContentDescription("5").performClick()
            tap("Rate")
            // Rating 5 and tapping Rate opens a VIEW intent whose data ends with id= followed by
            // the package name.
            val store = started()!!
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.dataString!!.endsWith("id=" + app.packageName))

            openMenu()
            tap("Feedback")
            // Feedback starts an intent that wraps the mail intent in EXTRA_INTENT.
            val mail = started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
        }
    }

    @Test
    fun backClosesTheMenuFirstThenLeavesOnlyWhenPressedTwice() {
        launchPastFirstRun().use {
            openMenu()
            compose.mainClock.advanceTimeBy(1000) // the drawer has settled open
            Espresso.pressBackUnconditionally()
            // The first back press only closes the drawer.
            compose.waitUntil(5_000) { pause(); !displayed("Rate the app") }
            Espresso.pressBackUnconditionally()
            idle()
            // The second back press only shows a toast, so the activity is not finishing; the
            // third press makes it finish.
            assertEquals("Press back again to close the app", ShadowToast.getTextOfLatestToast())
            it.onActivity { a -> assertFalse(a.isFinishing) }
            Espresso.pressBackUnconditionally()
            idle()
            it.onActivity { a -> assertTrue(a.isFinishing) }
        }
    }

    @Test
    fun choosingALanguageBringsHomeBackInIt() {
        launchPastFirstRun().use {
            openMenu()
            tap("Language")
            tap("Deutsch")
            pause()
            Espresso.pressBack()
            await("Placeholder pack 1")
            // Home now runs with German as its first locale.
            it.onActivity { a -> assertEquals("de", a.resources.configuration.locales[0].language) }
        }
    }

    @Test
    fun privacyAndAdsShowsForAReturningUserWhenTheServerSwitchesConsentOn() {
        server.configs["is_enabled_cmp"] = "true"
        // A returning user: consent is required from the second launch on.
        SharedPreference.logLaunch(app)
        launchPastFirstRun().use {
            // The drawer was built before the consent answer came: the item shows once Home is shown again.
            openMenu()
            // A trip to Language and back brings Home up again, so the drawer can show the new
            // item.
            tap("Language")
            await("Deutsch")
            pause()
            Espresso.pressBack()
            await("Placeholder pack 1")
            openMenu()
            tap("Privacy and ads")
            pause()
            // The loading dialog shown while consent loads is gone once the consent request hands back.
            compose.onAllNodes(isDialog()).assertCountEquals(0)
        }
    }
}
