package com.dalvero.stickermaker.feature.imageeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.R as CoreR
import com.dalvero.stickermaker.feature.imageeditor.old.R
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crop screen on a picture the test makes (300x200, blue), in the real app, as the picker opens it. */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    private lateinit var crop: CropActivity

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val image get() = crop.findViewById<ImageView>(R.id.im_crop_image_view)!!

    private fun loaded() = until { crop.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE && image.drawable != null }

    /** Opens the screen and, if given, taps a mode button (which reloads the picture). */
    private fun open(mode: Int? = null) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val source = File(context.cacheDir, "source.png")
        source.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // As the app's start leaves them (J3): the remote-config defaults, banner slots among them.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(CoreR.xml.remote_config_defaults)
        until { defaults.isComplete }
        crop = Robolectric.buildActivity(CropActivity::class.java,
            Intent(context, CropActivity::class.java).putExtra("image", source.path)).setup().get()
        loaded()
        if (mode != null) { crop.findViewById<View>(mode)!!.performClick(); loaded() }
    }

    /** One finger: down on the first point, moves through the others, up on the last one (a drag; one point is a tap). */
    private fun drag(vararg points: Pair<Float, Float>) {
        fun send(action: Int, p: Pair<Float, Float>) =
            image.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p.first, p.second, 0))
        send(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        if (points.size > 1) Thread.sleep(60)
        send(MotionEvent.ACTION_UP, points.last())
    }

    /** The picture that the crop hands on to the sticker editor. */
    private fun output(): Bitmap {
        var sent: Intent? = null
        until { sent = shadowOf(crop).nextStartedActivityForResult?.intent; sent != null }
        return BitmapFactory.decodeFile(sent!!.getStringExtra("image"))
    }

    private fun Bitmap.size() = width to height

    @Test
    fun eachShapeCutsTheBoxOfItsSelection() {
        open()
        drag(100f to 100f) // a tap (no wait before the finger lifts) only drops the selection
        drag(40f to 40f, 200f to 50f, 180f to 150f, 50f to 140f)
        assertEquals(160 to 110, output().size())

        open(R.id.btnSquare)
        drag(40f to 60f, 120f to 100f, 200f to 160f)
        assertEquals(160 to 100, output().size())

        // A circle through the down point and the finger: diameter 100·√2, drawn within its square box.
        open(R.id.btnCircle)
        drag(50f to 50f, 150f to 150f)
        val circle = output()
        assertEquals(141 to 141, circle.size())
        listOf(0 to 0, 140 to 0, 0 to 140, 140 to 140).forEach { (x, y) -> assertEquals(0, Color.alpha(circle.getPixel(x, y))) }
    }

    @Test
    fun wholeImageKeepsThePictureAndRotateTurnsIt() {
        open()
        crop.findViewById<View>(R.id.btnAll)!!.performClick()
        val whole = output()
        assertEquals(Color.BLUE, whole.getPixel(whole.width / 2, whole.height / 2))
        assertEquals(3f / 2, whole.width.toFloat() / whole.height, 0.02f)

        open()
        crop.findViewById<View>(R.id.img_rotate)!!.performClick()
        loaded()
        crop.findViewById<View>(R.id.btn_ok)!!.performClick()
        val turned = output()
        assertEquals(2f / 3, turned.width.toFloat() / turned.height, 0.02f)
    }
}
