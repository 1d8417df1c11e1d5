/*
 * Provides helpers that read a sticker provider the way WhatsApp does, a fake WhatsApp whitelist
 * provider, and a test of AddToWhatsAppVM against a local stub API server. Each test draws the add
 * button on a bare activity and asks the view model to add a pack. It then polls the activity's
 * started-for-result requests until the ENABLE_STICKER_PACK intent shows up, and queries the
 * provider that intent names for metadata, sticker names and bytes. For the recommended pack it
 * also feeds RESULT_OK back, so the button's added state turns true.
 */
package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import org.robolectric.RuntimeEnvironment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.common.ui.UiGraph
import com.dalvero.stickermaker.common.ui.idleMain
import com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn.AddToWhatsAppBtnState
import com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM_Factory
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule_ProvideWhatsAppSdkFactory
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.feature.mystickerspacks.MyPacksGraph
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.apiserver.StubApiServer

/** The file names of a pack's stickers, as WhatsApp lists them from the sticker provider at [provider] ("content://<authority>"). */
fun Context.providedStickers(provider: String, id: String) = contentResolver.query(Uri.parse("$provider/stickers/$id"), null, null, null, null)!!
    .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

/** A sticker file's bytes, as WhatsApp opens it from the sticker provider at [provider]. */
fun Context.providedBytes(provider: String, id: String, file: String) = contentResolver
    .openAssetFileDescriptor(Uri.parse("$provider/stickers_asset/$id/$file"), "r")!!.createInputStream().readBytes()
// Left open: Robolectric's close of a file descriptor needs java.io opened to it on this JDK (a host limit).

/** WhatsApp's whitelist provider, as the test plays WhatsApp: a pack is whitelisted once WhatsApp added it. */
class FakeWhatsAppWhitelist : ContentProvider() {
    override fun onCreate() = true
    // Answers any query with a one-row cursor whose "result" column is 1 when the uri's identifier
    // query parameter is in added and 0 otherwise; for example, ?identifier=stub-pack-1 with added
    // empty gives 0.
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(if (uri.getQueryParameter("identifier") in added) 1 else 0)) }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Lives in the companion, so it is shared across instances and tests; install clears it so
         * identifiers from an earlier test do not count.
         */
        val added = mutableSetOf<String>()

        /** Installs WhatsApp with its whitelist provider, as CheckStickersPackHelperImpl looks for it. */
        fun install() {
            added.clear()
            val app = RuntimeEnvironment.getApplication()
            // The authority and package are the ones the whitelist lookup asks for; the provider's
            // name points back at this class.
            val info = ProviderInfo().apply {
                authority = "com.whatsapp.provider.sticker_whitelist_check"; packageName = "com.whatsapp"; name = FakeWhatsAppWhitelist::class.java.name
                applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
            }
            // Makes the shadow package manager report com.whatsapp as installed, with this
            // provider in its manifest info.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.whatsapp"; applicationInfo = info.applicationInfo; providers = arrayOf(info)
            })
            // Creating the provider with info registers it under that authority, so resolver
            // queries for it reach this fake.
            Robolectric.buildContentProvider(FakeWhatsAppWhitelist::class.java).create(info)
        }
    }
}

/** Adding packs through AddToWhatsAppVM and the WhatsApp SDK, joined by their checked-in factories; the test plays WhatsApp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsAppSdkTest {
    /**
     * Port 0 lets the server take any free port; start returns its base URL, and origin keeps the
     * part before "/v0" as the storage link.
     */
    private val server = StubApiServer(Paths.get(StubApiServer.DATA))
    private val origin = server.start(0).substringBefore("/v0")
    private val graph = UiGraph()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val provider = "content://com.dalvero.stickermaker.stickers.whatsapp"

    /**
     * Property initializers and this block run in the order they are written, so the SDK provider,
     * the whitelist and the storage link are in place before whatsApp and vm below are built.
     */
    init {
        Robolectric.setupContentProvider(StickerContentProvider::class.java)
        FakeWhatsAppWhitelist.install()
        graph.configService.setCurrentSuccessStorageLink(origin)
    }

    @After
    fun stop() = server.stop()

    /**
     * Built from the generated module factory with the graph's context and config service, which
     * already holds the stub server's origin.
     */
    private val whatsApp = WhatsAppSDKModule_ProvideWhatsAppSdkFactory.provideWhatsAppSdk(WhatsAppSDKModule(), graph.context, graph.configService)
    private val vm = AddToWhatsAppVM_Factory.newInstance(whatsApp, graph.analytics, graph.interstitial, graph.dispatchers, graph.dialogsManager)
    private val added = mutableStateOf(false)

    /** Taps "Add to WhatsApp" for [pack] as the button does and returns the intent WhatsApp gets. */
    private fun add(pack: StickersPack): Intent {
        // The composable is set before the add call so that its result handling is attached when
        // the request for a result goes out.
        val nav = graph.navigator(activity)
        activity.setContent { AddToWhatsAppBtnState(nav, vm, added, pack.type) {} }
        idleMain()
        vm.addStickersPackToWhatsApp(activity, pack)
        // Waits at most 400 rounds, each idling the main looper and then sleeping 20 ms. repeat is
        // inline, so the return inside it leaves add with the first intent that appears.
        repeat(400) {
            idleMain(100)
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            Thread.sleep(20)
        }
        throw AssertionError("WhatsApp was not asked")
    }

    private fun stickers(id: String) = graph.context.providedStickers(provider, id)

    private fun bytes(id: String, file: String) = graph.context.providedBytes(provider, id, file)

    @Test
    fun recommendedPackIsDownloadedServedAndMarkedAddedWhenWhatsAppAddsIt() {
        // The sticker and tray paths are relative to the stub server; the download fetches blue,
        // green and orange from it.
        val pack = StickersPack(1, "Placeholder pack 1", MutableList(3) { Sticker(it + 1, "/pack-1/${listOf("blue", "green", "orange")[it]}.webp") },
            trayImageFile = "/pack-1/tray.png", identifier = "stub-pack-1")
        val intent = add(pack)
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        assertEquals("stub-pack-1", intent.getStringExtra("sticker_pack_id"))
        assertEquals("com.dalvero.stickermaker.stickers.whatsapp", intent.getStringExtra("sticker_pack_authority"))
        assertEquals("Placeholder pack 1", intent.getStringExtra("sticker_pack_name"))

        graph.context.contentResolver.query(Uri.parse("$provider/metadata/stub-pack-1"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Placeholder pack 1", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
        }
        val files = stickers("stub-pack-1")
        assertEquals(3, files.size)
        assertArrayEquals(File(StubApiServer.DATA, "blue.webp").readBytes(), bytes("stub-pack-1", files[0]))
        // A file name the pack does not hold makes the asset open throw FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { bytes("stub-pack-1", "missing.webp") }

        // Added once WhatsApp answers OK. (The whitelist check, isStickersPackAdded, can't run here: Robolectric 4.18.1
        // does not implement IPackageManager.resolveContentProvider(String, long, int), which SDK 35 calls.)
        assertFalse(added.value)
        // Delivers RESULT_OK to the pending request; idleMain then lets the result callback run
        // and set added.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent())
        idleMain()
        assertTrue(added.value)
    }

    @Test
    fun personalPackFromTheDatabaseIsServedWithItsOwnFilesAndPaddedWhenTooSmall() {
        val my = MyPacksGraph(graph.context)
        // Two small files with bytes 1,2,0 and 1,2,1. They need not be real images, and they
        // differ so the comparison below shows that the second sticker's own file is served.
        val files = List(2) { File(graph.context.filesDir, "mine-$it.png").apply { writeBytes(byteArrayOf(1, 2, it.toByte())) } }
        val stored = StickersPack(title = "Mine", type = "MY_PACK", identifier = "mine", trayImageFile = files[0].path,
            stickers = MutableList(2) { Sticker(it + 1, files[it].path, "MY_PACK") })
        runBlocking(Dispatchers.IO) { my.repository().insertMyStickersPack(stored) }
        // Read back through the repository so the pack carries its stored fields; single fails
        // unless exactly one pack is stored.
        val pack = runBlocking(Dispatchers.IO) { my.repository().getMyStickersPacksList(Pagination()) }.single()

        val intent = add(pack)
        assertEquals("mine", intent.getStringExtra("sticker_pack_id"))
        assertEquals("Mine", intent.getStringExtra("sticker_pack_name"))
        val served = stickers("mine")
        // WhatsApp takes no pack under three stickers: the SDK pads the two with one transparent sticker.
        assertEquals(3, served.size)
        assertArrayEquals(files[1].readBytes(), bytes("mine", served[1]))
    }
}
