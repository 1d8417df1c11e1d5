/*
 * Jobs that make a sticker as a user does, starting from Home's "+" button and the picker sheet.
 * Each child activity is found through the intent its parent started for a result and built with
 * that intent. Its result is then fed back to the parent under that same intent, so results climb
 * the chain from editor to crop screen to Home in that order. The until helper drives both the
 * main looper and real time, because Compose and background work advance only when driven. Other
 * jobs cover closing the picker, the camera's permission prompt and editing a recommended sticker.
 */
package com.dalvero.stickermaker.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.feature.imageeditor.old.R as OldR
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.DrawableSticker
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.TextSticker
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment
import com.elrivik.maker.common.data.utils.MyStickersPackData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Making a sticker, started on Home as a user does it. */
@RunWith(RobolectricTestRunner::class)
class CreateStickerJobsTest : JobStart() {
    /**
     * Each poll first runs the main looper's queued work, then sleeps 10 ms of real time so
     * background threads can move, then checks the condition; it fails after 20 s.
     */
    private fun until(what: () -> Boolean) = compose.waitUntil(20_000) { idle(); Thread.sleep(10); what() }

    /**
     * Matches clickable buttons that have no text, that is, icon-only ones.
     */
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

    /** The activity that [from] started for a result, built from that intent, and the intent. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<T, Intent> {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls until the parent has started something for a result; reading that entry takes it
        // off the shadow's queue.
        until { started = shadowOf(from).nextStartedActivityForResult; started != null }
        // A start of any other class fails the test here, before any activity is built.
        assertEquals(type.name, started!!.intent.component!!.className)
        // setup runs create, start and resume with the started intent. The intent is returned as
        // well, because receiveResult needs it to route the child's answer.
        return Robolectric.buildActivity(type, started!!.intent).setup().get() to started!!.intent
    }

    /** What [a] hands back when it closes. */
    private fun result(a: Activity): Intent {
        until { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return shadowOf(a).resultIntent
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when no view matches.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun galleryImageGoesThroughCropEraserAndEditorIntoANewPackThatOpens() {
        openPicker().use { scenario ->
            listOf("Gallery", "Camera", "Sticker library").forEach { assertTrue(it, shown(it)) }
            // A 300 x 200 solid blue PNG: whatever part the crop keeps, its centre pixel stays
            // blue, which is checked after cropping.
            val picked = File(app.cacheDir, "picked.png")
            picked.outputStream().use {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            tap("Gallery")
            lateinit var main: Activity
            scenario.onActivity { main = it }
            // Tapping Gallery starts a GET_CONTENT request, which the test answers with the file's
            // Uri.
            val gallery = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
            // The activity goes down to STARTED, as when another app covers it, takes the result,
            // then comes back to RESUMED.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)

            val (crop, toCrop) = next(main, CropActivity::class.java)
            // The crop screen receives the picked Uri as a string extra named image.
            assertEquals(Uri.fromFile(picked).toString(), crop.intent.getStringExtra("image"))
            // OK is pressed only after the crop view shows the image.
            until { crop.findViewById<ImageView>(OldR.id.im_crop_image_view)!!.drawable != null }
            crop.click(OldR.id.btn_ok)
            val (editor, toEditor) = next(crop, StickerActivity::class.java)
            // The editor's image extra is a file path to the cropped bitmap.
            val cropped = BitmapFactory.decodeFile(editor.intent.getStringExtra("image"))
            assertEquals(Color.BLUE, cropped.getPixel(cropped.width / 2, cropped.height / 2))

            editor.click(OldR.id.btnErase)
            val (eraser, toEraser) = next(editor, EraserActivity::class.java)
            eraser.click(OldR.id.btn_save)
            // The eraser's result goes back to the editor under toEraser, the intent that started
            // the eraser.
            shadowOf(editor).receiveResult(toEraser, Activity.RESULT_OK, result(eraser))

            Thread.sleep(1_100) // the editor takes one tool tap a second
            // The add-text tool is found by its label text.
            editor.window.decorView.withText(editor.getString(OldR.string.add_text))!!.performClick()
            idle()
            // The text dialog is looked up by its tag, which is the dialog class's name;
            // requireView fails if the dialog has no view yet.
            val textDialog = editor.supportFragmentManager.findFragmentByTag(TextEditorDialogFragment::class.java.name)!!.requireView()
            textDialog.findViewById<EditText>(OldR.id.edit_text_view)!!.setText("Hi")
            textDialog.findViewById<View>(OldR.id.btn_save)!!.performClick()
            editor.window.decorView.withText(editor.getString(OldR.string.add_sticker))!!.performClick()
            var clipart: View? = null
            // Polls until a page of the clipart pager has children, then takes the first child of
            // the first such page.
            until { clipart = editor.findViewById<ViewGroup>(OldR.id.pager_emoji_expanded)!!.run {
                (0 until childCount).map { getChildAt(it) as ViewGroup }.firstOrNull { it.childCount > 0 }?.getChildAt(0) }
                clipart != null }
            clipart!!.performClick()
            val stickers = editor.findViewById<StickerView>(OldR.id.sticker_view)!!.stickers
            until { stickers.size == 2 }
            // The order follows the taps: the text sticker is at index 0 and the clipart at index
            // 1.
            assertEquals("Hi", (stickers[0] as TextSticker).text)
            assertTrue(stickers[1] is DrawableSticker)

            editor.click(OldR.id.btn_save)
            // Results climb one level at a time. The editor's goes to the crop screen; then, once
            // the crop screen finishes, its own result goes to Home. Each is delivered under the
            // intent that started it.
            shadowOf(crop).receiveResult(toEditor, Activity.RESULT_OK, result(editor))
            shadowOf(main).receiveResult(toCrop, Activity.RESULT_OK, result(crop))
            repeat(2) { pause() } // the pack opens 750 ms after the save
            await("Add to WhatsApp")
            assertTrue(displayed("My stickers"))
            // The sticker is written over the eraser's copy (PNG), then as the WebP that the pack holds.
            val sticker = File(shadowOf(crop).resultIntent.getStringExtra("image")!!)
            assertTrue(sticker.path, sticker.name.endsWith("_erased.webp") && sticker.length() > 0)
            // The PNG beside it, at the same path with .png, is as wide as the editor's sticker
            // view.
            assertEquals(editor.findViewById<View>(OldR.id.sticker_view)!!.width,
                BitmapFactory.decodeFile(sticker.path.replace(".webp", ".png")).width)
            // The updated pack holds exactly this one sticker; single() fails on zero stickers or
            // on more than one.
            assertEquals(sticker.path, MyStickersPackData.getUpdatedMyStickersPack()!!.stickers.single().image)
        }
    }

    @Test
    fun aTapAboveThePickerClosesItAsItsCloseButtonDoes() {
        // A returning user who has added 3 packs: closing the picker brings the notification pre-prompt back.
        SharedPreference.logLaunch(app)
        repeat(3) { SharedPreference.logAddingStickersPackToWhatsApp(app) }
        // This launch is past the tutorial and the pre-prompt, then "+" is tapped; the pre-prompt
        // is not on screen while the picker is open.
        launchPastFirstRun().also { plus() }.use {
            assertFalse(displayed("Stay up to date"))
            // A click at the root's horizontal centre, 10 px from the top, lands above the sheet.
            compose.onRoot().performTouchInput { click(Offset(centerX, 10f)) }
            until { !displayed("Gallery") }
            // The pre-prompt comes back only after a pause, once the sheet has gone.
            pause()
            await("Stay up to date")
        }
    }

    @Test
    fun cameraAsksForItsPermissionAndWhenRefusedPointsToTheSettings() {
        openPicker().use { scenario ->
            lateinit var main: Activity
            scenario.onActivity { main = it }
            /** The system's permission prompt (its answer comes back as the system sends it), answered as a user does. */
            fun answer(grant: Boolean) {
                // The app asks for the permission through an activity started for a result, and
                // that request's names extra must list CAMERA alone.
                val prompt = shadowOf(main).nextStartedActivityForResult.intent
                assertEquals(listOf(Manifest.permission.CAMERA), prompt.getStringArrayExtra(NAMES)!!.toList())
                // Granting on the shadow app as well keeps later permission checks in line with
                // the answer.
                if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                // The answer copies the request intent and adds one result per requested name,
                // here just one.
                shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, Intent(prompt).putExtra(RESULTS,
                    intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
                idle()
            }
            tap("Camera")
            // When refused, the app shows a dialog whose OK opens this app's details page in the
            // system settings.
            answer(false)
            await("Camera access is off")
            tap("OK")
            val settings = started()!!
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals("package:" + app.packageName, settings.dataString)

            // A second attempt, granted this time.
            plus()
            tap("Camera")
            answer(true)
            // When granted, the capture intent writes to a Uri of the app's own file provider,
            // whose authority is the package name plus .fileprovider.
            val camera = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            assertEquals("${app.packageName}.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        }
    }

    @Test
    fun editingARecommendedStickerSavesItIntoANewPersonalPack() {
        launchHome().use { scenario ->
            lateinit var main: Activity
            scenario.onActivity { main = it }
            tap("Placeholder pack 1")
            // The pack's stickers are the unnamed images that take a tap.
            val sticker = SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")) and hasClickAction()
            until { compose.onAllNodes(sticker).fetchSemanticsNodes().isNotEmpty() }
            pause()
            compose.onAllNodes(sticker)[0].performClick()
            // Opening a sticker shows an edit icon described as editIcon, which is awaited before
            // it is tapped.
            until { runCatching { compose.onNodeWithContentDescription("editIcon").assertIsDisplayed() }.isSuccess }
            pause()
            compose.onNodeWithContentDescription("editIcon").performClick()
            val (editor, toEditor) = next(main, StickerActivity::class.java)
            // The editor starts from a local copy named by the imageLocal extra, and that file
            // must not be empty.
            assertTrue(File(editor.intent.getStringExtra("imageLocal")!!).length() > 0)
            editor.click(OldR.id.btn_save)
            // Here the editor's result goes straight to Home, since no crop screen lies between
            // them.
            shadowOf(main).receiveResult(toEditor, Activity.RESULT_OK, result(editor))
            await("My stickers")
            assertTrue(displayed("My stickers") && displayed("Add to WhatsApp"))
            // The edited sticker is saved over the downloaded copy in the app's own files.
            val saved = File(shadowOf(editor).resultIntent.getStringExtra("image")!!)
            // The saved file sits directly in filesDir, not in a subfolder, and is not empty.
            assertTrue(saved.path, saved.parentFile == app.filesDir && saved.length() > 0)
        }
    }

    private companion object {
        /**
         * Extra keys of the system's permission request intent: NAMES holds the permissions asked
         * for, and RESULTS holds the grant codes handed back in the same order.
         */
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
