package com.dalvero.stickermaker.jobs

import android.Manifest
import android.content.pm.PackageManager
import com.dalvero.stickermaker.core.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsJobsTest : JobStart() {
    /**
     * A returning user who once added a pack, with interstitials switched on by the server: after
     * the tutorial comes the notification pre-prompt, then Android's own permission request; once
     * that is settled, opening a pack brings the rating dialog.
     */
    @Test
    fun afterTheTutorialThePermissionPromptThenOnAPackTheRatingDialog() {
        server.configs["is_interstitial_enabled"] = "true"
        server.configs["interstitial_slots"] = "[{}]"
        SharedPreference.logLaunch(app)
        SharedPreference.logAddingStickersPackToWhatsApp(app)
        launch().use { scenario ->
            await("Placeholder pack 1")
            assertFalse(displayed("Stay up to date"))
            tap("Got it")
            pause()
            await("Stay up to date")
            tap("Allow")
            scenario.onActivity { a ->
                val asked = shadowOf(a).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            idle()
            tap("Placeholder pack 1")
            await("Add to WhatsApp")
            pause()
            await("Do you like the app?")
            assertFalse(displayed("Stay up to date"))
        }
    }
}
