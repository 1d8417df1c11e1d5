/*
 * Runs the recommended-pack use case and the configs repository against a StubApiServer on a free
 * port. The real Retrofit client, Room DAO and dispatchers are built from their generated
 * factories. The server's URL is set in the stickermaker.api.url system property when the test
 * instance is built, and stop clears it. One test pages recommended packs, refreshes them and
 * reads them back with the server down. The other loads configs with the server down, then again
 * after a restart on the same port.
 */
package com.dalvero.stickermaker.database

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.common.api.di.RetrofitModule
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideApiRepositoryFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideHttpLoggingInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideNetworkApiFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideOkHttpClientFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRequestInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRetrofitFactory
import com.dalvero.stickermaker.core.di.AnalyticsModule
import com.dalvero.stickermaker.core.di.AnalyticsModule_ProvideAnalyticsServiceFactory
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import java.nio.file.Paths
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.apiserver.StubApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiBackedRepositoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A var because the configs test replaces it with a new instance; stop then shuts whichever
     * one is current.
     */
    private var server = StubApiServer(Paths.get(StubApiServer.DATA))
    /**
     * Port 0 lets the server take any free port; start returns the base URL, which is kept to
     * restart on the same port later.
     */
    private val baseUrl = server.start(0).also { System.setProperty("stickermaker.api.url", it) }
    private val dispatchers = DispatcherProviderImpl()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stickermaker.api.url")
    }

    // Joined as the Dagger component joins them.
    private fun apiRepository() = RetrofitModule().let { module ->
        val client = RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(module,
            RetrofitModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(module, context),
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(module))
        // The OkHttp client, with its request and logging interceptors, feeds Retrofit, whose
        // NetworkApi is wrapped by the api repository.
        RetrofitModule_ProvideApiRepositoryFactory.provideApiRepository(module, RetrofitModule_ProvideNetworkApiFactory
            .provideNetworkApi(module, RetrofitModule_ProvideRetrofitFactory.provideRetrofit(module, client)))
    }

    /**
     * Each call builds a database and DAO; counts read through a new one still see rows the use
     * case wrote through another.
     */
    private fun dao() = DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
        DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(context))

    @Test
    fun recommendedPacksArePagedFromTheServerCachedAndRefreshed() = runBlocking {
        val useCase = LoadRecommendedStickersPacksUseCase(RecommendedStickersPackRepositoryImpl_Factory.newInstance(
            dao(), dispatchers, StickersPackMapper_Factory.newInstance(), apiRepository()))
        val first = useCase.getRecommendedStickersPacksList(1, 4).data
        val second = useCase.getRecommendedStickersPacksList(2, 4).data
        // With a page size of 4, page one holds 4 packs, page two holds 3, and there are 2 pages,
        // so the server has 7.
        assertEquals(listOf(4, 3, 2), listOf(first.stickerPacks.size, second.stickerPacks.size, second.totalPages))
        // Both fetched pages are cached under the RECOMMENDED type: 4 + 3 = 7 rows.
        assertEquals(7, dao().count("RECOMMENDED"))

        // A refresh drops every cached page and keeps only what it fetches again.
        useCase.getRecommendedStickersPacksList(1, 4, noCache = true)
        // Only the 4 packs of the refetched first page remain.
        assertEquals(4, dao().count("RECOMMENDED"))

        server.stop()
        // With the server down, page one comes from the cache with status Success and still
        // reports 2 pages; identifiers and sticker images match the first fetch.
        val cached = useCase.getRecommendedStickersPacksList(1, 4)
        assertEquals("Success", cached.status)
        assertEquals(2, cached.data.totalPages)
        assertEquals(first.stickerPacks.map { it.identifier to it.stickers.map { s -> s.image } },
            cached.data.stickerPacks.map { it.identifier to it.stickers.map { s -> s.image } })
    }

    @Test
    fun configsAreRetriedAfterAFailureAndLoadedFromTheServer() {
        val repository = OOKConfigsRepositoryImpl_Factory.newInstance(apiRepository(), dispatchers,
            AnalyticsModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(AnalyticsModule(), context, dispatchers))
        // The one-slot queue carries the callback's map to the test thread; poll waits up to 10
        // seconds, and a timeout yields null, which fails the test.
        val delivered = ArrayBlockingQueue<Map<String, String>>(1)
        fun load() = repository.getConfigs(context) { delivered.put(it) }.let { delivered.poll(10, TimeUnit.SECONDS)!! }

        server.stop()
        // While the server is down, the callback receives an empty map instead of failing.
        assertEquals(emptyMap<String, String>(), load())
        server = StubApiServer(Paths.get(StubApiServer.DATA)).also { it.start(baseUrl.substringAfterLast(':').substringBefore('/').toInt()) }
        // The second load reaches the restarted server, and its storage link starts with the
        // stub's URL.
        assertTrue(baseUrl.startsWith(load().getValue(ConfigKey.STORAGE_LINK.key())))
    }
}
