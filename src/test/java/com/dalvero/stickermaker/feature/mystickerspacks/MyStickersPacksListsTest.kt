/*
 * Robolectric tests drive the two packs-list view models directly, built through their generated
 * factories. The slider shows at most ten packs, newest first, while its count covers all of them.
 * The full list loads pages of ten, newest first. A later init that carries a pack back from its
 * detail page either replaces that pack's row or, if the pack's stickers are empty, drops it.
 */
package com.dalvero.stickermaker.feature.mystickerspacks

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM_Factory
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM_Factory
import com.elrivik.maker.common.data.ListViewState
import com.elrivik.maker.common.data.entities.StickersPack
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyStickersPacksListsTest {
    private val g = MyPacksGraph()

    @Test
    fun sliderFollowsTheDatabaseFromEmptyToTheNewestTenAndCountsThemAll() {
        val vm = MyStickersPacksHorizontalListVM_Factory.newInstance(g.repository(), g.config, g.dispatcher)
        vm.init(g.ctx, AppNavigator(), null, null, mutableStateOf(null))
        // init must run first, because state is read right after it and unwrapped with !!.
        val state = vm.state!!
        // Collecting to completion on the test thread starts the load, but the state may change
        // only later, so the next line waits for it.
        runBlocking { vm.getMyStickersPacks().collect() }
        g.await { state.stickersPacks.value == ListViewState.Empty }

        // Packs made elsewhere (the picker has its own repository): Home collects again on return.
        repeat(11) { g.storedPack("p$it") }
        runBlocking { vm.getMyStickersPacks().collect() }
        // All eleven packs stored above, p0 to p10, must be counted, while the slider shows only
        // ten of them with p10 first.
        g.await { state.countStickersPacks.value == 11 }
        // Earlier collections may still hand over a list from before the last insert: wait for the newest.
        g.await { (state.stickersPacks.value as? ListViewState.Loaded)?.items?.let { it.size == 10 && it.first().title == "p10" } == true }
        val shown = (state.stickersPacks.value as ListViewState.Loaded<StickersPack>).items
        assertEquals("p10", shown.first().title)
        // Each stored pack is expected to carry three stickers.
        assertEquals(3, shown.first().stickers.size)
    }

    @Test
    fun fullListLoadsPageByPageAndDropsAPackWhoseStickersWereAllDeleted() {
        val packs = List(12) { g.storedPack("p$it") }
        val vm = MyStickersPacksVerticalListVM_Factory.newInstance(g.repository(), g.dispatcher)
        vm.init(g.ctx, AppNavigator(), null, null)
        val items = { vm.state!!.stickersPacks.value.items }
        vm.listener.getStickersPacks(10)
        // The second page is asked for only once the first has finished loading, so the two
        // requests do not overlap.
        g.await { items().size == 10 && !vm.state!!.stickersPacks.value.isLoading }
        vm.listener.getStickersPacks(10)
        g.await { items().size == 12 }
        // Newest first: p11, p10 and so on down to p0.
        assertEquals(packs.reversed().map { it.title }, items().map { it!!.title })

        // Back from the detail page: a renamed pack replaces its row, an emptied one leaves the list.
        vm.init(g.ctx, AppNavigator(), null, StickersPack(packs[11], packs[11].stickers).apply { title = "Cats" })
        assertEquals("Cats", vm.listener.getStickersPack(0).title)
        // p10, now with no stickers, leaves the list: 12 rows become 11, and Cats (p11) is now
        // followed by p9.
        vm.init(g.ctx, AppNavigator(), null, StickersPack(packs[10], mutableListOf()))
        assertEquals(11, items().size)
        assertEquals(listOf("Cats", "p9"), items().take(2).map { it!!.title })
    }
}
