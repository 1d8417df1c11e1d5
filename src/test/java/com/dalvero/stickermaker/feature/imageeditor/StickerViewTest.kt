/*
 * Exercises StickerView laid out at 400 by 400 in several ways. It covers adding, centring,
 * dragging and constraining stickers, the delete, flip and zoom icons, a text sticker asking for
 * an edit, and saving to PNG files. The view gets a wrapper context that answers Hilt's component
 * lookup with a dynamic proxy, so no Hilt application is needed. A listener appends each
 * callback's name to events, and tests compare that list with the expected order. Touches go
 * straight to onTouchEvent, and saving is awaited by draining the main looper until the save
 * listener fires.
 */
package com.dalvero.stickermaker.feature.imageeditor

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.BitmapStickerIcon
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.DeleteIconEvent
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.DrawableSticker
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.FlipHorizontallyEvent
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.Sticker
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.TextSticker
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.ZoomIconEvent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerViewTest {
    private val events = mutableListOf<String>()
    private lateinit var view: StickerView

    /** The component of the view's Hilt activity: StickerView has no injected member. */
    private class HiltHost(activity: Activity) : ContextWrapper(activity), GeneratedComponentManager<Any> {
        /**
         * The handler returns null for void methods and the proxy itself for everything else. Each
         * builder step and the final build therefore return this same object, which also
         * implements the injector interface, and void calls, injection included, do nothing.
         */
        private val component: Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(
            dagger.hilt.internal.GeneratedComponent::class.java,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint::class.java,
            dagger.hilt.android.internal.builders.ViewComponentBuilder::class.java,
            dagger.hilt.android.components.ViewComponent::class.java,
            com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView_GeneratedInjector::class.java,
        )) { proxy, method, _ -> if (method.returnType == Void.TYPE) null else proxy }
        /**
         * Hilt finds the component through this interface on the view's context.
         */
        override fun generatedComponent(): Any = component
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Looks up the showIcons attribute id at run time from the app's resources. The view then
        // reads true from the attribute set, as if it were set in XML.
        val showIcons = activity.resources.getIdentifier("showIcons", "attr", activity.packageName)
        val attrs = Robolectric.buildAttributeSet().addAttribute(showIcons, "true").build()
        view = StickerView(HiltHost(activity), attrs)
        // An exact 400 by 400 measure and layout gives the view the size the centring, scaling and
        // clamping checks depend on; its centre is (200, 200).
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        view.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) { events += "added" }
            override fun onStickerClicked(sticker: Sticker) { events += "clicked" }
            override fun onStickerDeleted(sticker: Sticker) { events += "deleted" }
            override fun onStickerDragFinished(sticker: Sticker) { events += "dragged" }
            override fun onStickerTouchedDown(sticker: Sticker) { events += "down" }
            override fun onStickerZoomFinished(sticker: Sticker) { events += "zoomed" }
            override fun onStickerFlipped(sticker: Sticker) { events += "flipped" }
            // Double taps are not recorded, so they never appear in events.
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerEdit(sticker: Sticker) { events += "edit" }
        })
    }

    /**
     * A bare ShapeDrawable has no intrinsic size; setting both gives a square sticker of the given
     * size.
     */
    private fun square(size: Int) = ShapeDrawable().apply { intrinsicWidth = size; intrinsicHeight = size }

    private fun addSquare(size: Int = 100): DrawableSticker =
        DrawableSticker(square(size), view.context).also { view.addSticker(it) }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time equals event time for every event, and each event goes to onTouchEvent
        // directly, bypassing dispatchTouchEvent.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun addedStickerIsCentredSelectedAndDraggedByOneFinger() {
        val sticker = addSquare()
        assertEquals(1, view.stickerCount)
        assertSame(sticker, view.currentSticker)
        // A 100 px square in the 400 px view sits centred at (200, 200), spanning 150 to 250 on
        // both axes.
        assertEquals(200f, sticker.mappedCenterPoint.x, 0.5f)
        assertEquals(200f, sticker.mappedCenterPoint.y, 0.5f)

        touch(MotionEvent.ACTION_DOWN, 200f, 200f)
        // Dragging 50 right and 30 down moves the centre by the same amount, to (250, 230). The
        // listener sees down on touch and dragged on release, with no click.
        touch(MotionEvent.ACTION_MOVE, 250f, 230f)
        touch(MotionEvent.ACTION_UP, 250f, 230f)
        assertEquals(250f, sticker.mappedCenterPoint.x, 0.5f)
        assertEquals(230f, sticker.mappedCenterPoint.y, 0.5f)
        assertEquals(listOf("added", "down", "dragged"), events)

        // A tap where no sticker lies ends the selection.
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        assertNull(view.currentSticker)
    }

    @Test
    fun bigStickerIsShrunkAndTheConstrainedOneStaysInTheView() {
        val sticker = addSquare(1000)
        // A 1000 px drawable is scaled down to 240 px, which is 0.6 of the 400 px view.
        assertEquals(240f, sticker.currentWidth, 0.5f)
        view.setConstrained(true)
        touch(MotionEvent.ACTION_DOWN, 200f, 200f)
        // With constraining on, a 700 px drag to the right is clamped so the centre stops at the
        // view's right edge, x 400, not 900.
        touch(MotionEvent.ACTION_MOVE, 900f, 200f)
        assertEquals(400f, sticker.mappedCenterPoint.x, 0.5f)
    }

    @Test
    fun iconsFlipZoomAndDelete() {
        val sticker = addSquare()
        // The 100 px sticker spans 150 to 250, so its corners are exactly the points the touches
        // below hit.
        view.icons = listOf(
            BitmapStickerIcon(ColorDrawable(Color.RED), 0).apply { iconEvent = DeleteIconEvent() },
            BitmapStickerIcon(ColorDrawable(Color.BLUE), 1).apply { iconEvent = FlipHorizontallyEvent() },
            BitmapStickerIcon(ColorDrawable(Color.GREEN), 3).apply { iconEvent = ZoomIconEvent() },
        )
        // Drawing lays the icons out at the sticker's current corners before any of them is
        // touched.
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))

        touch(MotionEvent.ACTION_DOWN, 250f, 150f) // flip icon, right-top
        touch(MotionEvent.ACTION_UP, 250f, 150f)
        assertTrue(sticker.isFlippedHorizontally)
        // Flipping mirrors the sticker in place, so its centre stays at x 200.
        assertEquals(200f, sticker.mappedCenterPoint.x, 0.5f)

        touch(MotionEvent.ACTION_DOWN, 250f, 250f) // zoom icon, right-bottom: dragged twice as far out
        touch(MotionEvent.ACTION_MOVE, 300f, 300f)
        touch(MotionEvent.ACTION_UP, 300f, 300f)
        // The right-bottom corner starts 50 px from the centre on each axis. Dragging it to (300,
        // 300) makes that 100 px, so the scale doubles while the centre stays at 200.
        assertEquals(2f, sticker.currentScale, 0.01f)
        assertEquals(200f, sticker.mappedCenterPoint.x, 0.5f)

        // Redrawing moves the icons to the zoomed corners. The sticker is now 200 px and spans 100
        // to 300, which puts the left-top icon at (100, 100).
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        touch(MotionEvent.ACTION_DOWN, 100f, 100f) // delete icon, left-top of the zoomed sticker
        touch(MotionEvent.ACTION_UP, 100f, 100f)
        assertTrue(view.isNoneSticker)
        assertEquals(listOf("added", "flipped", "zoomed", "deleted"), events)
        // remove returns false because the view no longer holds the sticker.
        assertFalse(view.remove(sticker))
    }

    @Test
    fun flipIconOnATextStickerAsksForAnEdit() {
        val text = TextSticker(view.context).setText("Hi")
        text.resizeText()
        view.addSticker(text)
        // The flip event is called directly, with no touch and no icon. On a text sticker the test
        // expects an edit request instead of a flip.
        FlipHorizontallyEvent().onActionUp(view, null)
        assertFalse(text.isFlippedHorizontally)
        assertEquals(listOf("added", "edit"), events)
    }

    /**
     * The listener is set before save, so its callback cannot be missed. result stays null until
     * it fires, and the !! turns a ten-second timeout into a failure.
     */
    private fun save(featureType: String, file: File): Pair<Uri?, Throwable?> {
        var result: Pair<Uri?, Throwable?>? = null
        view.setSaveListener { uri, error -> result = uri to error }
        view.save(file, null, featureType)
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun savesThePictureOrOnlyTheStickersOfTheLibrary() {
        val dir = view.context.cacheDir
        // In IMAGE mode the whole 400 px view is written, even when it holds no sticker.
        val (uri, error) = save("IMAGE", File(dir, "whole.png"))
        assertNull(error)
        assertNotNull(uri)
        assertEquals(400, BitmapFactory.decodeFile(File(dir, "whole.png").path).width)

        // In STICKER_LIBRARY mode with no sticker, the listener receives a null uri.
        val (none, _) = save("STICKER_LIBRARY", File(dir, "empty.png"))
        assertNull(none)

        addSquare()
        val (cut, _) = save("STICKER_LIBRARY", File(dir, "cut.png"))
        assertNotNull(cut)
        // With one 100 px sticker, the saved picture is cut down to the sticker's 100 px width.
        assertEquals(100, BitmapFactory.decodeFile(File(dir, "cut.png").path).width)
    }
}
