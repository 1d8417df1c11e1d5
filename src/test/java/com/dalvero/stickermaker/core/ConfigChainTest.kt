/*
 * Runs the app's startup config chain through MainActivity's view model, with a JDK HttpServer
 * answering the configs path, and checks the order in which remote config, consent and the
 * interstitial load finish. The interstitial service is wrapped by delegation, so its load call
 * first records the config and consent state seen at that moment, then forwards to the real
 * service. launch registers the handler, builds the repository and use case, starts the chain and
 * pumps the main looper until a step is recorded. A third test calls the repository directly to
 * see that an answer that is not a success is not kept.
 */
package com.dalvero.stickermaker.core

import android.app.Activity
import android.app.Application
import com.dalvero.stickermaker.common.api.model.network.NetworkApi
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl
import com.dalvero.stickermaker.stickers.activities.MainActivityVM_Factory
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigChainTest {
    private val graph = CoreGraph()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Bound to a free loopback port. It is started only in repository(), after a test has
     * registered its handler.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each interstitial load adds one entry, holding the state it saw; the tests expect exactly
     * one.
     */
    private val steps = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    private fun repository(): OOKConfigsRepositoryImpl {
        server.start()
        // The base URL ends in a slash, which Retrofit requires when endpoint paths are relative.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        // Uses a new analytics service, since analytics() builds one per call.
        return OOKConfigsRepositoryImpl(ApiRepository(api), graph.dispatchers, graph.analytics())
    }

    /** Starts the app's config chain as MainActivity does, with the API answering [code] and [configs]. */
    private fun launch(code: Int, configs: String) {
        server.createContext("/configs/android/phone") { ex ->
            val body = """{"status":"Success","message":"","data":{"configs":$configs}}""".toByteArray()
            // The length is the byte count of the body, so the client reads exactly this body.
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        val useCase = LoadAppConfigsUseCase(graph.configService, repository())
        // Kotlin delegation forwards every other member to the graph's interstitial service; only
        // load is replaced.
        val interstitial = object : InterstitialAdService by graph.interstitial {
            override fun load(activity: Activity) {
                steps += "interstitial after remote config ${graph.configService.needToUpdateDataAfterRemoteConfigLoaded()}" +
                    " and consent ${graph.configService.googleCmpState.value}"
                graph.interstitial.load(activity)
            }
        }
        // The factory takes providers, given here as lambdas. Each call to performance() or
        // analytics() builds a new service.
        val vm = MainActivityVM_Factory({ graph.performance() }, { graph.analytics() }, { interstitial }, { useCase }).get()
        vm.onSetupComposeFinished(activity)
        // Returns once the first load is recorded, so the assertions see the chain's end state.
        awaitMain { steps.isNotEmpty() }
    }

    @Test
    fun apiConfigsOverrideTheDefaultsThenConsentRunsThenTheInterstitialLoads() {
        // Logged before launch, so with this start the launch count reads 2 below.
        SharedPreference.logLaunch(activity) // this start is the second one
        SharedPreference.logCreatedStickersPacks(activity)
        launch(200, """{"is_enabled_cmp":"true","is_interstitial_enabled":"true","interstitial_slots":"[{}]","storage_link":"https://api.cdn","second_storage_link":""}""")

        // A single entry: the interstitial loaded once, after remote config had finished, with
        // consent at SHOW.
        assertEquals(listOf("interstitial after remote config true and consent SHOW"), steps)
        assertEquals("https://api.cdn", graph.configService.getStorageLink(0))
        // A blank API value keeps the XML default.
        assertEquals("https://cdn2.service.example", graph.configService.getStorageLink(1))
        assertFalse(graph.interstitial.needToLoadFirstTime())
        assertEquals(2, SharedPreference.countNrOfAppLaunches(activity))
    }

    @Test
    fun whenTheApiFailsTheChainGoesOnWithTheXmlDefaults() {
        // Configs arrive with the 500 status, but the chain must not apply them.
        launch(500, """{"is_enabled_cmp":"true","is_interstitial_enabled":"true"}""")

        // The interstitial still loads once; with the API's values dropped, consent reads
        // IS_DISABLED.
        assertEquals(listOf("interstitial after remote config true and consent ${GoogleCmpStatus.IS_DISABLED}"), steps)
        assertEquals("https://cdn.service.example", graph.configService.get<String>(ConfigKey.STORAGE_LINK))
        assertFalse(graph.configService.allow(ConfigKey.IS_INTERSTITIAL_ENABLED))
        assertTrue(graph.interstitial.needToLoadFirstTime())
    }

    @Test
    fun anAnswerThatIsNotASuccessIsNotKeptAndTheNextCallAsksAgain() {
        // The first request is answered with Error and the second with Success; each request takes
        // one status off the queue.
        val statuses = ArrayDeque(listOf("Error", "Success"))
        server.createContext("/configs/android/phone") { ex ->
            val body = """{"status":"${statuses.removeFirst()}","message":"","data":{"configs":{"storage_link":"https://api.cdn"}}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        val repository = repository()
        // Turns the callback into a blocking call that fails after ten seconds.
        fun configs() = CompletableFuture<Map<String, String>>().also { f -> repository.getConfigs(activity) { f.complete(it) } }.get(10, TimeUnit.SECONDS)

        // The Error answer yields an empty map. The second call reaches the server again and gets
        // the value, so the failed answer was not cached.
        assertEquals(emptyMap<String, String>(), configs())
        assertEquals("https://api.cdn", configs()["storage_link"])
    }
}
