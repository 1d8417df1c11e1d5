/*
 * Checks the order in which the share service lists installed messaging apps, and that each share
 * is counted. The service is built from the ShareModule factories with the graph's context and
 * analytics. shareTo shares one sticker to an app and checks that the started intent targets that
 * package.
 */
package com.dalvero.stickermaker.core

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.dalvero.stickermaker.core.di.ShareModule
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareElementsHelperFactory
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareServiceFactory
import com.dalvero.stickermaker.core.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.content.pm.PackageInfoBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTargetsTest {
    private val graph = CoreGraph()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val module = ShareModule()
    private val share = ShareModule_ProvideShareServiceFactory.provideShareService(
        module, graph.context, ShareModule_ProvideShareElementsHelperFactory.provideShareElementsHelper(module, graph.context), graph.analytics(),
    )

    private fun shareTo(appId: String) {
        share.shareSticker(activity, Uri.parse("content://stickers/1.png"), appId, "Share")
        assertEquals(appId, shadowOf(activity).nextStartedActivity.`package`)
        // Without the pause, two shares in the same millisecond could tie on date, leaving the
        // recent-first order undecided.
        Thread.sleep(5) // the next share gets a later date
    }

    @Test
    fun installedTargetsComeMostUsedFirstThenMostRecent() {
        val telegram = "org.telegram.messenger"
        val viber = "com.viber.voip"
        val whatsapp = "com.whatsapp"
        listOf(telegram, viber, whatsapp).forEach {
            shadowOf(activity.packageManager).installPackage(PackageInfoBuilder.newBuilder().setPackageName(it).build())
        }
        // Before any share, the list order is WhatsApp, Viber, Telegram, which differs from the
        // install order above.
        assertEquals(listOf(whatsapp, viber, telegram), share.getShareElements().map { it.appId })

        listOf(viber, telegram, whatsapp, telegram).forEach { shareTo(it) }
        // Telegram, shared twice, comes first; WhatsApp and Viber have one share each, and
        // WhatsApp's later share puts it ahead of Viber.
        assertEquals(listOf(telegram, whatsapp, viber), share.getShareElements().map { it.appId })
        // Each of the four shares adds one to the stored count.
        assertEquals(4, SharedPreference.getActualSentPostcards(activity))
    }
}
