/*
 * Checks that ids from the common UI, core and editor R classes resolve under a plain Application:
 * strings, a formatted string, a layout with its button, and a share item's icon drawable.
 */
package com.dalvero.stickermaker.stickers

import android.app.Application
import android.view.LayoutInflater
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.services.share.ShareItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalvero.stickermaker.common.ui.R as CommonR
import com.dalvero.stickermaker.core.R as CoreR
import com.dalvero.stickermaker.feature.imageeditor.old.R as EditorR

/** The resources sit at the ids that the hand-written R classes give them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun stringsAndLayoutsResolveThroughTheHandWrittenIds() {
        assertEquals("Add to WhatsApp", context.getString(CommonR.string.add_to_whatsapp))
        assertEquals("mailto:a@b.example?subject=Feedback%20(ID%207)",
            context.getString(CommonR.string.uri_text, "a@b.example", "7"))
        // Inflated with no parent, which is enough to find the button by its id.
        val dialog = LayoutInflater.from(context).inflate(EditorR.layout.prevent_exit_dialog, null)
        assertEquals("Stay", dialog.findViewById<Button>(EditorR.id.prevent_stay_button)!!.text.toString())
    }

    @Test
    fun shareTargetIconNamesADrawable() {
        // The ShareItem gets its id, event, icon name and title from the WhatsApp strings, and the
        // test expects getResourceId to map the icon name to ic_whatsapp.
        val item = ShareItem(context.getString(CoreR.string.whatsapp_id), context.getString(CoreR.string.whatsapp_event),
            context.getString(CoreR.string.whatsapp_icon), context.getString(CoreR.string.whatsapp_title), 0, 0L)
        assertEquals(CoreR.drawable.ic_whatsapp, item.getResourceId(context))
    }
}
