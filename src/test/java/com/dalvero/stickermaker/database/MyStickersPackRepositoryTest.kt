/*
 * Checks the personal sticker pack repository against a Room database built from the generated
 * factories. repository() makes a new database, DAO and repository on each call, so data written
 * through one and read through another must be shared through storage. One test walks a pack
 * through create, rename, sticker changes and delete. The other checks paging, filtering by type,
 * newest-first order, and that an open list flow sees inserts made by another repository.
 */
package com.dalvero.stickermaker.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyStickersPackRepositoryTest {
    // Joined as the Dagger component joins them: a database per DAO, a repository per ViewModel.
    private fun repository() = MyStickersPackRepositoryImpl_Factory.newInstance(
        DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
            DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(
                ApplicationProvider.getApplicationContext())),
        DispatcherProviderImpl(), StickersPackMapper_Factory.newInstance())

    @Test
    fun personalPackIsCreatedRenamedGivenStickersAndDeleted() = runBlocking {
        val editor = repository()
        val pack = StickersPack(title = "Mine", type = "MY_PACK", identifier = "1")
        // Insert returns the new row id; keeping it on the pack makes the later updates and the
        // delete address that row.
        pack.id = editor.insertMyStickersPack(pack)
        pack.title = "Cats"
        pack.stickers.add(Sticker(1, "/data/a.webp", "MY_PACK"))
        pack.stickers.add(Sticker(2, "/data/b.webp", "MY_PACK"))
        editor.updateMyStickersPack(pack)
        // Updating after removing the first sticker leaves only b, so an update replaces the
        // stored stickers rather than adding to them.
        pack.stickers.removeAt(0)
        editor.updateMyStickersPack(pack)

        // single() fails unless exactly one pack is stored.
        val stored = repository().getMyStickersPacksList(Pagination()).single()
        assertEquals(pack.id, stored.id)
        assertEquals("Cats", stored.title)
        assertEquals(listOf("/data/b.webp"), stored.stickers.map { it.link })

        editor.deleteMyStickersPack(stored)
        assertEquals(0, repository().countMyStickersPacks())
    }

    @Test
    fun pagesHoldOnlyPersonalPacksNewestFirstAndTheListFlowSeesOtherRepositoriesWrites() = runBlocking {
        val list = repository()
        val started = CompletableDeferred<Unit>()
        // The flow is collected on IO and marks started on its first emission; first waits for a
        // list of three, bounded at 10 seconds.
        val shown = async(Dispatchers.IO) {
            withTimeout(10_000) { list.getMyStickersPacksFlow(Pagination()).onEach { started.complete(Unit) }.first { it.size == 3 } }
        }
        // Waiting here puts the inserts after the flow has begun, so reaching three items shows it
        // followed later writes.
        started.await()
        val editor = repository()
        listOf("A", "B", "C").forEach { editor.insertMyStickersPack(StickersPack(title = it, type = "MY_PACK")) }
        // A RECOMMENDED pack must not appear in the personal lists or count.
        editor.insertMyStickersPack(StickersPack(title = "R", type = "RECOMMENDED"))

        // C was inserted last and comes first.
        assertEquals(listOf("C", "B", "A"), shown.await().map { it.title })
        // The two page requests split the three packs as C, B and then A.
        assertEquals(listOf("C", "B"), list.getMyStickersPacksList(Pagination(0, 2)).map { it.title })
        assertEquals(listOf("A"), list.getMyStickersPacksList(Pagination(2, 2)).map { it.title })
        assertEquals(3, list.countMyStickersPacks())
    }
}
