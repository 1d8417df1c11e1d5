package com.dalvero.stickermaker.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dalvero.stickermaker.stickers.App
import com.dalvero.stickermaker.stickers.activities.MainActivity
import com.dalvero.stickermaker.feature.imageeditor.old.R as OldR
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.apiserver.StubApiServer

/** Making a sticker, started on Home as a user does it. */
@RunWith(RobolectricTestRunner::class)
class CreateStickerJobsTest : FreshJobStart() {
    private fun until(what: () -> Boolean) = compose.waitUntil(20_000) { idle(); Thread.sleep(10); what() }

    private val plusButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasClickAction() and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

    /** "+" is Home's floating button, the last unnamed button; the picker sheet then slides in. */
    private fun plus() {
        pause()
        compose.onAllNodes(plusButton).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        until { runCatching { compose.onNodeWithText("Gallery").assertIsDisplayed() }.isSuccess }
    }

    /** Home as a first start shows it, its tutorial and notification dialog dismissed; then "+". */
    private fun openPicker(): ActivityScenario<Activity> = launchHome().also { plus() }

    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<T, Int> {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        until { started = shadowOf(from).nextStartedActivityForResult; started != null }
        assertEquals(type.name, started!!.intent.component!!.className)
        return Robolectric.buildActivity(type, started!!.intent).setup().get() to started!!.requestCode
    }

    @Test
    fun plusOpensThePickerAndTheGalleryImageOpensInCrop() {
        openPicker().use { scenario ->
            listOf("Gallery", "Camera", "Sticker library").forEach { assertTrue(it, shown(it)) }
            val picked = File(app.cacheDir, "picked.png")
            picked.outputStream().use {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            tap("Gallery")
            lateinit var main: Activity
            scenario.onActivity { main = it }
            val gallery = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)

            val (crop, _) = next(main, CropActivity::class.java)
            assertEquals(Uri.fromFile(picked).toString(), crop.intent.getStringExtra("image"))
        }
    }
}
