/*
 * Drives MyStickersPackDetailVM through its listener on a real database. The page's initializer
 * and its prevent dialogs are composed, so dialog buttons can be clicked by their text. The view
 * model gets its services from the shared graph, and two packs are stored before the page opens.
 * The test then walks edit mode through leaving unchanged, leaving with changes, deleting a
 * sticker and saving, the last-sticker guard, and deleting the pack. After each step it reads the
 * view model's state holders, and it waits for database writes through the graph's await.
 */
package com.dalvero.stickermaker.feature.mystickerspacks

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.asNewProcess
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.PreventDialogs
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers.MyStickersPackDetailInitializer
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM_Factory
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.utils.MyStickersPackData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyStickersPackDetailTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val g = MyPacksGraph().also {
        asNewProcess() // earlier tests in this JVM leave process-wide state
        // Analytics events fail on io threads (Yandex refuses the placeholder key, so it is never
        // activated); the crash handler that Firebase installs would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
    }

    /** The detail page's state and listener as its initializer makes them, with its dialogs. */
    private fun open(pack: StickersPack): MyStickersPackDetailVM {
        // The view model gets the graph's analytics, a new repository, the dispatcher, dialogs,
        // loading manager, SDK and share service; reading g.whatsApp here runs its lazy setup.
        val vm = MyStickersPackDetailVM_Factory.newInstance(
            g.analytics, g.repository(), g.dispatcher, g.dialogs, g.loading, g.whatsApp, g.share)
        compose.setContent {
            MyStickersPacksTheme {
                // PreventDialogs is the only content passed, so every text the test clicks comes
                // from those dialogs.
                MyStickersPackDetailInitializer(compose.activity, AppNavigator(), pack, null, vm) {
                    PreventDialogs(it.state.stickersPackOnEdit.value.stickers, it.state.activePreventDialog,
                        it.listener.executePreventDialogOnYesClick, it.listener.executePreventDialogOnNoClick)
                }
            }
        }
        // Lets composition and its effects settle before the test reads state or calls the
        // listener.
        compose.waitForIdle()
        return vm
    }

    /**
     * Reads every stored pack on the io dispatcher, blocking the test thread until the read
     * returns.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { g.repository().getMyStickersPacksList(Pagination()) }

    /** What the name field does on each change. */
    private fun rename(vm: MyStickersPackDetailVM, title: String) = vm.state.run {
        // Sets the new title on the edited copy and raises the changed flag, so back() sees
        // unsaved changes.
        stickersPackOnEdit.value = stickersPackOnEdit.value.copy(title = title)
        isChangedPackData.value = true
    }

    // One test: the page's analytics calls fail in the background (Yandex is not activated with the
    // placeholder key), which the compose rule would report at the start of a next test.
    @Test
    fun editModeRenamesDeletesSavesAndGuardsLeavingTheLastStickerAndThePack() {
        // Storing "Other" first lets the final check show that only the opened pack was deleted.
        g.storedPack("Other", 2)
        val vm = open(g.storedPack("Mine", 3))
        val s = vm.state
        vm.listener.openEditStickersPack()
        vm.listener.back() // nothing changed: edit mode just closes
        assertFalse(s.isEditMode.value)
        assertEquals(PreventDialogType.NONE, s.activePreventDialog.value)

        vm.listener.openEditStickersPack()
        rename(vm, "Dogs")
        vm.listener.back()
        // Back with changes opens a dialog. Stay keeps edit mode, while Leave exits and drops the
        // change, so the title is "Mine" again.
        compose.onNodeWithText("Stay").performClick()
        assertTrue(s.isEditMode.value)
        vm.listener.back()
        compose.onNodeWithText("Leave").performClick()
        assertFalse(s.isEditMode.value)
        assertEquals("Mine", s.stickersPackOnEdit.value.title)

        vm.listener.openEditStickersPack()
        rename(vm, "Cats")
        // DELETE_STICKER is one shared value with a mutable id, so each use sets the id before
        // opening. Id 2 is the middle one of 1, 2, 3.
        vm.listener.openPreventDialog(PreventDialogType.DELETE_STICKER.apply { id = 2 })
        compose.onNodeWithText("Delete this sticker?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        // The deletion shows only in the edited copy; the copy to save still has all three
        // stickers until saveStickersPack runs.
        assertEquals(listOf(1, 3), s.stickersPackOnEdit.value.stickers.map { it.id })
        assertEquals(3, s.stickersPackOnSave.value.stickers.size)
        vm.listener.saveStickersPack()
        assertFalse(s.isEditMode.value)
        // After saving, MyStickersPackData holds the renamed pack right away, while the database
        // write is awaited separately.
        assertEquals("Cats", MyStickersPackData.getUpdatedMyStickersPack()!!.title)
        g.await { stored().any { it.title == "Cats" && it.stickers.map { x -> x.id } == listOf(1, 3) } }

        vm.listener.openEditStickersPack()
        vm.listener.openPreventDialog(PreventDialogType.DELETE_STICKER.apply { id = 1 })
        compose.onNodeWithText("Delete").performClick()
        vm.listener.openPreventDialog(PreventDialogType.DELETE_STICKER.apply { id = 3 })
        // After sticker 1 is deleted, only sticker 3 is left. Asking to delete it opens the
        // last-sticker dialog instead, and Close leaves that one sticker in place.
        compose.onNodeWithText("Only one sticker left").assertExists()
        compose.onNodeWithText("Close").performClick()
        assertEquals(1, s.stickersPackOnEdit.value.stickers.size)

        vm.listener.openPreventDialog(PreventDialogType.DELETE_STICKERS_PACK)
        compose.onNodeWithText("Delete this sticker pack?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        // Deleting the pack removes only "Mine", so the other stored pack remains.
        g.await { stored().map { it.title } == listOf("Other") }
    }
}
