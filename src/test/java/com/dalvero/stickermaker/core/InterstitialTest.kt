/*
 * Checks when the interstitial ad service loads and lets an ad show. The tests share one
 * CoreGraph, a Robolectric activity, and a callback that records each AdActionType it is handed.
 * Before each test, the configs are loaded with interstitials enabled and one empty slot, and two
 * launches are logged. Each test then logs a pack event, loads, and calls show with a screen name,
 * comparing the recorded actions in order.
 */
package com.dalvero.stickermaker.core

import android.app.Activity
import android.app.Application
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialTest {
    private val graph = CoreGraph()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Collects every action passed to goNext in call order, so assertions compare whole sequences;
     * a test clears it before checking a later show.
     */
    private val results = mutableListOf<AdActionType>()
    private val callback = object : InterstitialAdServiceImpl.InterstitialCallBack {
        override fun goNext(adActionType: AdActionType) {
            results += adActionType
        }
    }

    @Before
    fun loadConfigs() {
        var loaded = false
        val apiConfigs = mutableMapOf("is_interstitial_enabled" to "true", "interstitial_slots" to "[{}]")
        graph.configService.loadConfigs(activity, apiConfigs) { loaded = true }
        // loadConfigs reports through its callback, and the wait keeps any load from running
        // before the configs are in place.
        awaitMain { loaded }
        repeat(2) { SharedPreference.logLaunch(activity) }
    }

    @Test
    fun loadsOnlyAfterTheSecondLaunchAndAStickerOrPack() {
        graph.interstitial.load(activity)
        // With only the two launches logged, the service still reports it needs its first load;
        // the message names the missing condition.
        assertTrue("no sticker created, no pack added", graph.interstitial.needToLoadFirstTime())
        graph.interstitial.show(callback, "home")
        assertEquals(listOf(AdActionType.IS_NOT_TIME_TO_SHOW), results)

        SharedPreference.logAddingStickersPackToWhatsApp(activity)
        // Once a pack has been added to WhatsApp, loading again clears the first-load need and
        // makes it time to show.
        graph.interstitial.load()
        assertFalse(graph.interstitial.needToLoadFirstTime())
        assertTrue(graph.interstitial.isTimeToShow())
    }

    @Test
    fun afterAnAdIsDismissedTheNextWaits45Seconds() {
        SharedPreference.logCreatedStickersPacks(activity)
        graph.interstitial.load(activity)

        graph.interstitial.show(callback, "editor")
        // A created pack plus the two launches lets the first show run through INIT_SHOW, SHOWN
        // and DISMISS, all recorded before show returns.
        assertEquals(listOf(AdActionType.INIT_SHOW, AdActionType.SHOWN, AdActionType.DISMISS), results)

        results.clear()
        graph.interstitial.show(callback, "editor")
        assertEquals(listOf(AdActionType.IS_NOT_TIME_TO_SHOW), results)
        assertFalse(graph.interstitial.isTimeToShow())
        // The dismissal starts a 45-second wait; the range allows for time spent since then, e.g.
        // 44,990 ms remaining after 10 ms.
        assertTrue(graph.showHelper.getRemainedTimeToWait() in 44_000..45_000)
    }
}
