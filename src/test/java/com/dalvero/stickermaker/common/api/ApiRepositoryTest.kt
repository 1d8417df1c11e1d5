/*
 * Runs the app's API stack against a local stub server. The server starts on a free port, its URL
 * goes into the stickermaker.api.url system property, and the repository is built through the same
 * Retrofit module factory methods the Dagger component uses. The test then pages through
 * recommended packs, reads the storage links from the configs and downloads one sticker image with
 * the same OkHttp client.
 */
package com.dalvero.stickermaker.common.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.common.api.di.RetrofitModule
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideApiRepositoryFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideHttpLoggingInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideNetworkApiFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideOkHttpClientFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRequestInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRetrofitFactory
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.apiserver.StubApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRepositoryTest {
    private val server = StubApiServer(Paths.get(StubApiServer.DATA))
    /**
     * Port 0 lets the system pick a free port. The property is set while the test object is built,
     * before the test method creates any module objects.
     */
    private val baseUrl = server.start(0).also { System.setProperty("stickermaker.api.url", it) }

    @After
    fun stop() {
        server.stop()
        // Cleared along with stopping the server, so no later test reads a URL that no longer
        // answers.
        System.clearProperty("stickermaker.api.url")
    }

    @Test
    fun fetchesTwoPagesOfPacksTheConfigsAndAStickerImage() = runBlocking {
        // Joined as the Dagger component joins them.
        val module = RetrofitModule()
        val interceptor = RetrofitModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(
            module, ApplicationProvider.getApplicationContext())
        val client = RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(
            module, interceptor, RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(module))
        val api = RetrofitModule_ProvideNetworkApiFactory.provideNetworkApi(
            module, RetrofitModule_ProvideRetrofitFactory.provideRetrofit(module, client))
        val repository = RetrofitModule_ProvideApiRepositoryFactory.provideApiRepository(module, api)

        val first = repository.getStickersPacks(1, 4)
        val second = repository.getStickersPacks(2, 4)
        assertEquals("Success", first.status)
        // Seven packs in pages of four: page 1 holds 4, page 2 holds the remaining 3, and
        // totalPages is ceil(7 / 4) = 2.
        assertEquals(listOf(4, 3, 2, 7), listOf(first.data.stickerPacks.size,
            second.data.stickerPacks.size, second.data.totalPages, second.data.totalPacks))
        val packs = first.data.stickerPacks + second.data.stickerPacks
        // Seven distinct identifiers across both pages mean the pages do not overlap.
        assertEquals(7, packs.map { it.identifier }.toSet().size)
        assertTrue(packs.all { it.stickers.size >= 3 && it.type == "RECOMMENDED" })

        val configs = repository.getConfigs().data.configs
        // getValue throws if a key is absent, so a missing link fails the test rather than
        // yielding null.
        val storage = configs.getValue(ConfigKey.STORAGE_LINK.key())
        assertEquals(storage, configs.getValue(ConfigKey.SECOND_STORAGE_LINK.key()))
        // The base URL lying under the storage link shows that the configs point downloads at this
        // same stub server.
        assertTrue(baseUrl.startsWith("$storage/"))

        // As the WhatsApp download builds it: storage link + stickers path + Sticker.image.
        val sticker = second.data.stickerPacks[0].stickers[0]
        // Plain concatenation, with no separator added here between link, path and image name.
        client.newCall(Request.Builder().url(storage + ConfigService.Paths.STICKERS_URL_PATH + sticker.image).build())
            .execute().use { response ->
                assertEquals("image/webp", response.header("Content-Type"))
                // WebP files begin with a RIFF header, so the first four bytes show the body is an
                // actual image file.
                assertArrayEquals("RIFF".toByteArray(), response.body!!.bytes().copyOf(4))
            }
    }
}
