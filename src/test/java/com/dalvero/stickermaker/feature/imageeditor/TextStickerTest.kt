/*
 * Checks TextSticker's chained setters, its resizing to fit its text, the shrinking of an overly
 * long line, and which point stays fixed when it resizes. JUnit makes a new test instance for each
 * method, so every test starts with a fresh sticker on the application context. Sizes are compared
 * between two resizes of the same sticker, never against fixed numbers.
 */
package com.dalvero.stickermaker.feature.imageeditor

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextStickerTest {
    private val sticker = TextSticker(ApplicationProvider.getApplicationContext())

    @Test
    fun textColourAndFontAreKeptAndTheStickerFitsItsText() {
        // Each setter returns the sticker, so they chain. The test calls resizeText before reading
        // width and height, then expects a longer two-line text to give a wider and taller
        // sticker.
        sticker.setText("Hi").setTextColor(Color.RED).setFont(Typeface.MONOSPACE)
        sticker.resizeText()
        val shortWidth = sticker.width
        val oneLine = sticker.height
        assertEquals("Hi", sticker.text)
        assertEquals(Color.RED, sticker.color)
        assertSame(Typeface.MONOSPACE, sticker.font)

        sticker.setText("Hello there\nsecond line").resizeText()
        assertTrue(sticker.width > shortWidth)
        assertTrue(sticker.height > oneLine)
    }

    @Test
    fun aLineWiderThanTheScreenShrinksTheText() {
        sticker.setText("short").resizeText()
        val normalSize = sticker.textSize
        // A single line of 2000 characters is far wider than the screen, so the text size must
        // drop below the size used for "short".
        sticker.setText("x".repeat(2000)).resizeText()
        assertTrue(sticker.textSize < normalSize)
    }

    @Test
    fun resizingKeepsTheCentreOnlyWhenAsked() {
        sticker.setText("Hi").resizeText()
        sticker.matrix.postTranslate(100f, 200f)
        val centre = sticker.mappedCenterPoint
        // resizeText(true) keeps the centre the sticker had after being moved by (100, 200). The
        // plain call below keeps the top-left corner instead, which is entries 0 and 1 of
        // mappedCorners.
        sticker.setText("A much longer text").resizeText(true)
        assertEquals(centre.x, sticker.mappedCenterPoint.x, 0.5f)
        assertEquals(centre.y, sticker.mappedCenterPoint.y, 0.5f)

        val topLeft = sticker.mappedCorners
        sticker.setText("Hi").resizeText()
        assertEquals(topLeft[0], sticker.mappedCorners[0], 0.5f)
        assertEquals(topLeft[1], sticker.mappedCorners[1], 0.5f)
    }
}
