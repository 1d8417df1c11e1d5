/*
 * Drives EraserActivity under Robolectric with a real 200 by 200 PNG in the cache directory. It
 * feeds synthetic finger strokes to the drawing view and checks the enabled state of the undo and
 * redo buttons, then the result of saving. setUp writes the source bitmap and starts the activity
 * with the bitmap's path in the "image" extra. Each test then relies on stroke() turning picture
 * coordinates into view coordinates through the activity's current zoom and translation. The save
 * test drains the main looper until the activity finishes.
 */
package com.dalvero.stickermaker.feature.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.feature.imageeditor.old.R
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.saveInFile
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EditorTestApp::class)
class EraserActivityTest {
    private lateinit var activity: EraserActivity
    private lateinit var source: File

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<EditorTestApp>()
        // The file goes in a "png" subfolder, created with mkdirs so saveInFile has a directory to
        // write into. The save test later expects the erased copy at this same path with ".png"
        // replaced by "_erased.png".
        source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            .saveInFile(File(File(context.cacheDir, "png").apply { mkdirs() }, "sticker.png"), Bitmap.CompressFormat.PNG, 100)
        val intent = Intent(context, EraserActivity::class.java).putExtra("image", source.path)
        // setup() takes the activity through create, start and resume, so its views, zoom and
        // translation exist before any test reads them.
        activity = Robolectric.buildActivity(EraserActivity::class.java, intent).setup().get()
    }

    /**
     * The !! fails the test at once with a NullPointerException if the id is missing from the
     * layout, instead of reading a false enabled state.
     */
    private fun enabled(id: Int) = activity.findViewById<ImageView>(id)!!.isEnabled

    /** One finger stroke across the middle of the picture; the brush erases 250 px above it. */
    private fun stroke() {
        val view = activity.findViewById<View>(R.id.drawingImageView)!!
        val zoom = activity.imageViewZoom
        val move = activity.imageViewTranslation
        // Turns picture x and the fixed picture y of 100 into view coordinates as translation plus
        // picture times zoom, with 250 px added on y for the brush offset. With zoom 2 and
        // translation (10, 20), bx 50 gives x 110 and y 20 + 200 + 250 = 470.
        fun event(action: Int, bx: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
            move.x + bx * zoom, move.y + 100 * zoom + 250, 0)
        // Down, two moves and up make one stroke from picture x 50 to 150. UP repeats the last x,
        // so it adds no distance.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 150f))
    }

    @Test
    fun undoAndRedoMoveStrokesBetweenTheirHistories() {
        assertFalse(enabled(R.id.iv_undo))
        stroke()
        stroke()
        assertTrue(enabled(R.id.iv_undo))
        assertFalse(enabled(R.id.iv_redo))

        // After two strokes, one undo leaves one stroke in each history, so both buttons are
        // enabled.
        activity.undo()
        assertTrue(enabled(R.id.iv_undo))
        assertTrue(enabled(R.id.iv_redo))
        activity.undo()
        assertFalse(enabled(R.id.iv_undo))

        activity.redo()
        assertTrue(enabled(R.id.iv_undo))
        assertTrue(enabled(R.id.iv_redo))
        // A new stroke drops what could still be redone.
        stroke()
        assertFalse(enabled(R.id.iv_redo))
        // Undone down to nothing, then a new stroke: the Undo label works again too.
        repeat(3) { activity.undo() }
        stroke()
        assertTrue(activity.findViewById<View>(R.id.iv_undo_text)!!.isEnabled)
    }

    @Test
    fun historyKeepsTheLastTenStrokes() {
        // Twelve strokes, yet ten undos empty the history, so only the last ten were kept. Ten
        // redos then replay exactly those ten.
        repeat(12) { stroke() }
        repeat(10) { activity.undo() }
        assertFalse(enabled(R.id.iv_undo))
        repeat(10) { activity.redo() }
        assertFalse(enabled(R.id.iv_redo))
    }

    @Test
    fun savingReturnsTheErasedCopyBesideTheSource() {
        stroke()
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        // The result is only known once the activity finishes. The loop allows up to ten seconds,
        // sleeping 20 ms and draining the main looper each round.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val erased = result.resultIntent.getStringExtra(EraserActivity.EXTRA_STICKER_ERASE)
        // For a source at .../png/sticker.png the expected result is .../png/sticker_erased.png.
        assertEquals(source.path.replace(".png", "_erased.png"), erased)
        assertTrue(File(erased!!).exists())
    }
}
