/*
 * Checks when the rate-app popup manager opens its dialog. The manager is built from the
 * DialogsModule factory with the graph's analytics and interstitial service. open counts the
 * dialog as opened when the manager does not call its next block, which it runs when it passes the
 * request on. openOnNewStart first gives the manager fresh DialogState values, as a new start
 * does. Per-start limits therefore reset, while what SharedPreference stores carries over.
 */
package com.dalvero.stickermaker.core

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.core.di.DialogsModule
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideRatePopupManagerFactory
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource.StickersPackDetailPage
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingDialogTest {
    private val graph = CoreGraph()
    private val context = graph.context
    private val manager = DialogsModule_ProvideRatePopupManagerFactory.provideRatePopupManager(
        DialogsModule(), context, graph.analytics(), graph.interstitial,
    )

    /** A new dialog state, as the dialog host makes on each app start; returns whether the dialog opened. */
    private fun openOnNewStart(src: DialogActionSource): Boolean {
        manager.state = DialogState(
            context, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), mutableStateOf(DialogActionSource.None),
        )
        return open(src)
    }

    private fun open(src: DialogActionSource): Boolean {
        var next = false
        manager.open(src) { next = true }
        // A call to the next block means the manager declined and handed over; no call is taken as
        // the dialog opening.
        return !next
    }

    /**
     * Builds the detail-page source with one pack added to WhatsApp and the add action by default,
     * so each case changes only what it tests.
     */
    private fun added(adAction: AdActionType, packs: Int = 1, action: StickersPackActionType = StickersPackActionType.ADD_TO_WHATS_APP) =
        StickersPackDetailPage(action, adAction, nrOfAddedStickersPacksToWhatsApp = packs, analyticsEvent = AnalyticsEvent.NONE)

    @Test
    fun firstTimeItNeedsAStickerOrPackAndNoAdJustShownAndOkHidesItForever() {
        // With no pack added and no sticker created, nothing qualifies yet.
        assertFalse(openOnNewStart(added(AdActionType.IS_NOT_TIME_TO_SHOW, packs = 0)))
        // DISMISS means an ad was just shown, so the dialog stays shut even with a pack added.
        assertFalse(open(added(AdActionType.DISMISS)))
        // Viewing a pack waits for an interstitial to be due; none is loaded.
        assertFalse(open(added(AdActionType.NONE, action = StickersPackActionType.VIEW_STICKERS_PACK)))
        // Cancelling an edit is not a source that opens it here.
        assertFalse(open(DialogActionSource.CancelEdit))
        // One pack added and no ad due: this is the first open.
        assertTrue(open(added(AdActionType.IS_NOT_TIME_TO_SHOW)))

        // OK sets the stored flag off, so later starts from the pack page stay shut while the menu
        // still opens it.
        manager.close(DialogActionType.OK_BTN_CLICK)
        assertFalse(SharedPreference.needToShowRatingDialog(context))
        assertFalse(openOnNewStart(added(AdActionType.IS_NOT_TIME_TO_SHOW)))
        assertTrue(open(DialogActionSource.Menu))
    }

    @Test
    fun fromTheMenuItOpensEachTimeAndClosingItThereNeitherHidesItNorOpensItAgain() {
        var next: DialogActionSource? = null
        // Two separate starts, each opening from the menu and closing with the close button; the
        // second open proves the first close did not block it.
        repeat(2) {
            assertTrue(openOnNewStart(DialogActionSource.Menu))
            manager.close(DialogActionType.CLOSE_BTN_CLICK) { next = it }
        }
        assertTrue(SharedPreference.needToShowRatingDialog(context))
        // The next dialogs in the chain are not asked with the menu's source, which would bring this one back.
        assertEquals(DialogActionSource.None, next)
    }

    @Test
    fun afterOneCloseItWaitsForLaunch15AndASecondCloseHidesItForever() {
        // A created pack meets the sticker-or-pack condition, and FAILED_TO_SHOW counts as no ad
        // just shown.
        SharedPreference.logCreatedStickersPacks(context)
        assertTrue(openOnNewStart(added(AdActionType.FAILED_TO_SHOW)))
        assertFalse("shown once per start", open(added(AdActionType.FAILED_TO_SHOW)))
        manager.close(DialogActionType.CLOSE_BTN_CLICK)

        // After the first close, 14 logged launches still hold it back; the fifteenth lets it open
        // again.
        repeat(14) { SharedPreference.logLaunch(context) }
        assertFalse(openOnNewStart(added(AdActionType.FAILED_TO_SHOW)))
        SharedPreference.logLaunch(context)
        assertTrue(openOnNewStart(added(AdActionType.FAILED_TO_SHOW)))
        manager.close(DialogActionType.CLOSE_BTN_CLICK)

        // After a second close, even a later launch does not bring it back.
        SharedPreference.logLaunch(context)
        assertFalse(openOnNewStart(added(AdActionType.FAILED_TO_SHOW)))
    }
}
