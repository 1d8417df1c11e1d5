package com.dalvero.stickermaker.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.activity.ComponentActivity
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.norbeza.group.android.sdk.whatsapp.R
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo

/**
 * A host gap: Robolectric 4.18.1 answers resolveContentProvider(String, int) but not the API-33 flags form,
 * which CheckStickersPackHelperImpl calls on SDK 35 to find WhatsApp's whitelist provider; this hands it on.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ProviderFlagsPackageManager : ShadowApplicationPackageManager() {
    @Implementation(minSdk = 33)
    protected fun resolveContentProvider(name: String, flags: PackageManager.ComponentInfoFlags): ProviderInfo? =
        resolveContentProvider(name, flags.value.toInt())
}

/** The first-run tutorial and personal packs (slider, "View all", detail, edit, WhatsApp), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MyPacksJobsTest : JobStart() {
    /** The app's own repository on the app's database, as the sticker editor stores a new pack. */
    private val repository = MyStickersPackRepositoryImpl_Factory.newInstance(
        DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
            DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(app)),
        DispatcherProviderImpl(), StickersPackMapper_Factory.newInstance())

    // The pencil, the "+" cell and each sticker's image, edit and delete buttons are untitled icons.
    private val icons = hasClickAction() and hasContentDescription("") and !hasText("", substring = true)

    private fun stored() = runBlocking(Dispatchers.IO) { repository.getMyStickersPacksList(Pagination(0, 20)) }

    private fun store(title: String, n: Int) = runBlocking(Dispatchers.IO) {
        val files = List(n) { i -> File(app.filesDir, "$title-$i.png").apply {
            outputStream().use { Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        repository.insertMyStickersPack(StickersPack(title = title, type = "MY_PACK", identifier = title, trayImageFile = files[0].path,
            stickers = MutableList(n) { Sticker(it + 1, files[it].path, "MY_PACK") }))
    }

    /** Taps the untitled icon that [pick] chooses from those displayed (in the tree's order). */
    private fun icon(pick: (List<Rect>) -> Int) {
        pause()
        val nodes = compose.onAllNodes(icons).run { (0 until fetchSemanticsNodes().size).map { get(it) }.filter { it.isDisplayed() } }
        nodes[pick(nodes.map { it.fetchSemanticsNode().boundsInRoot })].performClick()
        idle()
    }
    private fun pencil() = icon { r -> r.indices.minBy { r[it].top } } // in the top bar

    /** Opens a pack's page from a list; the page's dialog chain may ask for notifications again, a user allows. */
    private fun open(title: String) {
        tap(title)
        await("Add to WhatsApp")
        runCatching { compose.waitUntil(2_000) { pause(); displayed("Allow") } }
        if (displayed("Allow")) tap("Allow")
    }

    private fun rename(name: String) = compose.onNode(hasSetTextAction()).run {
        performTextClearance()
        performTextInput(name) // pasted whole
    }

    @Test
    fun tutorialShowsOnTheFirstStartUntilGotItAndNotOnTheNextStart() {
        launch().use {
            await("Got it")
            if (displayed("Allow")) tap("Allow")
            assertTrue(displayed("Got it"))
            tap("Got it")
            assertFalse(displayed("Got it"))
        }
        launch().use {
            await("Placeholder pack 1")
            assertFalse(displayed("Got it"))
        }
    }

    @Test
    fun personalPackShowsInTheSliderAndViewAllAndIsRenamedEditedAndSaved() {
        repeat(11) { store("Pack $it", 3) }
        launchHome().use {
            await("Pack 10") // the slider, newest first
            tap("View all")
            await("Pack 10")
            compose.waitUntil(20_000) { // the list's next page on scroll
                compose.onAllNodes(hasScrollAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
                idle(); shown("Pack 0")
            }
            open("Pack 0")

            pencil()
            await("Edit pack")
            icon { it.size - 1 } // the last sticker's delete
            tap("Delete")
            rename("Cats")
            tap("Save pack")
            await("Cats")
            compose.waitUntil(10_000) { stored().any { it.title == "Cats" && it.stickers.map { s -> s.id } == listOf(1, 2) } }

            pencil()
            rename("") // an empty name is not kept: the pack gets the default name
            tap("Save pack")
            await("My stickers")
            compose.waitUntil(10_000) { stored().any { it.title == "My stickers" } }

            pencil()
            icon { 0 } // "+": the image picker sheet
            compose.waitUntil(5_000) { idle(); displayed("Gallery") }
        }
    }

    @Test
    fun unsavedChangesAskBeforeLeavingTheLastStickerCannotGoAndThePackIsDeleted() {
        store("Mine", 2)
        store("Other", 3)
        launchHome().use { scenario ->
            open("Mine")
            pencil()
            icon { it.size - 1 }
            tap("Delete")
            scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() } // the system back
            await("You have unsaved changes.")
            tap("Leave")
            assertEquals(2, stored().single { it.title == "Mine" }.stickers.size)

            pencil()
            icon { it.size - 1 }
            tap("Delete")
            icon { it.size - 1 }
            await("Only one sticker left")
            tap("Close")
            tap("Delete pack")
            await("Delete this sticker pack?")
            tap("Delete")
            compose.waitUntil(10_000) { idle(); stored().map { it.title } == listOf("Other") }
            await("Placeholder pack 1") // back on Home
        }
    }

    @Test
    @Config(shadows = [ProviderFlagsPackageManager::class])
    fun personalPackIsAddedToWhatsAppFromItsPageAndServedByTheProvider() {
        FakeWhatsAppWhitelist.install()
        store("Mine", 1) // as the editor makes a pack
        launchHome().use { scenario ->
            open("Mine")
            tap("Add to WhatsApp")
            lateinit var main: Activity
            scenario.onActivity { main = it }
            var asked: Intent? = null
            compose.waitUntil(20_000) { pause(); asked = shadowOf(main).nextStartedActivityForResult?.intent; asked != null }
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", asked!!.action)
            val id = asked!!.getStringExtra("sticker_pack_id")!!
            assertEquals("Mine", asked!!.getStringExtra("sticker_pack_name"))

            val provider = "content://" + asked!!.getStringExtra("sticker_pack_authority")
            app.contentResolver.query(Uri.parse("$provider/metadata"), null, null, null, null)!!.use {
                assertTrue(generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow("sticker_pack_identifier")) else null }.any { it == id })
            }
            val files = app.providedStickers(provider, id)
            assertEquals(3, files.size)
            // WhatsApp takes no pack under three stickers: two transparent fillers pad it, each a file the provider opens.
            val served = files.map { app.providedBytes(provider, id, it) }
            assertArrayEquals(File(app.filesDir, "Mine-0.png").readBytes(), served[0])
            // The fillers are the bundled 512x512 transparent WebP (Robolectric's default graphics can't decode WebP).
            val transparent = app.resources.openRawResource(R.drawable.transparent_image).use { it.readBytes() }
            served.drop(1).forEach { assertArrayEquals(transparent, it) }
        }
    }
}
