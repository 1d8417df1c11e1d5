/*
 * Runs the recommended packs view model against a local stub API server and a Robolectric
 * database, with the whole chain built by hand from the module factories: HTTP client, API
 * repository, DAO, repositories and use cases. The server's URL goes into a system property before
 * the graph and the Retrofit module are created. Connectivity is faked through the shadow
 * ConnectivityManager. await pumps the main looper until a test's condition holds and the view
 * model's scope has no running child jobs. One test walks paging, an offline failure and a
 * refresh; the other opens a pack's detail page and saves an edited sticker as a personal pack.
 */
package com.dalvero.stickermaker.common.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.dalvero.stickermaker.common.api.di.RetrofitModule
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideApiRepositoryFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideHttpLoggingInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideNetworkApiFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideOkHttpClientFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRequestInterceptorFactory
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRetrofitFactory
import com.dalvero.stickermaker.common.ui.navigation.Screens
import com.dalvero.stickermaker.core.di.ShareModule
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareElementsHelperFactory
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareServiceFactory
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM_Factory
import com.elrivik.maker.common.data.entities.StickersPack
import com.norbeza.group.android.sdk.whatsapp.WhatsAppSdkImpl
import com.norbeza.group.android.sdk.whatsapp.core.utils.PreferenceManager
import java.net.URI
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.apiserver.StubApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendedPacksTest {
    /**
     * A var, because the offline step stops this server and the refresh step starts a new one on
     * the same port.
     */
    private var server = StubApiServer(Paths.get(StubApiServer.DATA))
    /**
     * start(0) binds a free port and returns the base URL. As a field initializer it runs before
     * the fields below that build the client.
     */
    private val baseUrl = server.start(0).also { System.setProperty("stickermaker.api.url", it) }
    private val graph = UiGraph()
    private val context = graph.context
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val navigator = graph.navigator(activity)
    /**
     * Chains the Retrofit module's providers in the order they depend on each other. The request
     * and logging interceptors go into the OkHttp client, the client into Retrofit, Retrofit into
     * the network API, and that into the repository.
     */
    private val api = RetrofitModule().let { m ->
        val client = RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(m,
            RetrofitModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(m, context),
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(m))
        RetrofitModule_ProvideApiRepositoryFactory.provideApiRepository(m,
            RetrofitModule_ProvideNetworkApiFactory.provideNetworkApi(m, RetrofitModule_ProvideRetrofitFactory.provideRetrofit(m, client)))
    }
    /**
     * One database and DAO, shared by both stickers pack repositories built below.
     */
    private val dao = DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
        DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(context))
    /**
     * Kept as a field so the second test can query the personal packs directly after a save.
     */
    private val myPacks = MyStickersPackRepositoryImpl_Factory.newInstance(dao, graph.dispatchers, StickersPackMapper_Factory.newInstance())

    // The image editor's manager is not in the build yet; these jobs never open the editor.
    private val noEditor = object : StickerEditorManager {
        // Each override throws at once, so a path that did reach the editor would fail the test
        // instead of waiting on a launcher.
        override fun openStickerLibrary(contract: androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult>) = error("editor")
        override fun openCropImageEditor(contract: androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult>, uri: android.net.Uri) = error("editor")
        override fun openStickerImageEditor(contract: androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult>, absolutePath: String, uri: android.net.Uri, onError: () -> Unit) = error("editor")
    }

    /**
     * Arguments follow the generated factory's order. The view model shares dispatchers,
     * analytics, the dialogs manager and the config service with the graph, and both its use cases
     * talk to the same api.
     */
    private val vm = StickersPacksVM_Factory.newInstance(
        // As WhatsAppSDKModule builds it, once the SDK's content provider has opened its preferences.
        WhatsAppService(context, graph.configService, PreferenceManager.with(context).let { WhatsAppSdkImpl(context, Dispatchers.IO) }),
        LoadRecommendedStickersPacksUseCase(RecommendedStickersPackRepositoryImpl_Factory.newInstance(
            dao, graph.dispatchers, StickersPackMapper_Factory.newInstance(), api)),
        graph.dialogsManager,
        ShareModule().let { ShareModule_ProvideShareServiceFactory.provideShareService(it, context,
            ShareModule_ProvideShareElementsHelperFactory.provideShareElementsHelper(it, context), graph.analytics) },
        myPacks, graph.dispatchers, graph.analytics, noEditor,
        LoadAppConfigsUseCase(graph.configService,
            OOKConfigsRepositoryImpl_Factory.newInstance(api, graph.dispatchers, graph.analytics)),
        graph.configService)

    @After
    fun stop() {
        // Stops whichever server is current, which after the refresh step is the second one.
        server.stop()
        // Cleared so that no later test class picks up this port.
        System.clearProperty("stickermaker.api.url")
    }

    /**
     * On reports wifi capabilities on the active network; off removes the capabilities altogether,
     * which the view model's connectivity check sees through the shadow.
     */
    private fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, if (on) wifi else null)
    }

    /** Runs the main looper while the IO work finishes, and until the VM's loads have ended: a call made while one runs is dropped. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // The loop also waits for the scope job's children to empty, so the test's next call never
        // meets a load still in flight.
        while (!done() || vm.viewModelScope.coroutineContext.job.children.any()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass advances 50 ms of fake main-looper time, then sleeps 20 ms of real time so
            // the IO threads can progress. The check gives up after about 30 s of wall time.
            idleMain(50)
            Thread.sleep(20)
        }
    }

    @Test
    fun packsComePageByPageOfflineShowsNoInternetAndRefreshLoadsTheRest() {
        online(true)
        // Scrolled to the bottom: the first page, five packs on a phone.
        vm.getStickersPacks(activity)
        await { vm.state.items.isNotEmpty() && !vm.state.isLoading }
        assertEquals(5, vm.state.items.size)
        // With one page loaded, page reads 2.
        assertEquals(2, vm.state.page)
        assertFalse(vm.state.isFirstLoading)

        online(false)
        // The network is reported absent and the server is also gone, so the request cannot
        // succeed either way. The view model must report no network while keeping the five packs
        // it already has.
        server.stop()
        vm.getStickersPacks(activity)
        await { vm.state.isNoNetwork }
        assertEquals(5, vm.state.items.size)

        // The no-internet panel's Refresh, once the connection is back.
        server = StubApiServer(Paths.get(StubApiServer.DATA)).also { it.start(URI(baseUrl).port) }
        online(true)
        vm.onNetworkAvailable(activity)
        // Seven in all: the first five plus the two that remain, and the identifier set checks
        // that none came twice.
        await { vm.state.items.size == 7 }
        assertFalse(vm.state.isNoNetwork)
        assertEquals(7, vm.state.items.map { it.identifier }.toSet().size)

        // The last page reached, the bottom asks for no more.
        vm.getStickersPacks(activity)
        // A short idle rather than await, since no condition would change. The count staying at 7
        // is the check.
        idleMain()
        assertEquals(7, vm.state.items.size)
    }

    @Test
    fun aPackOpensItsDetailPageAndAnEditedStickerBecomesANewPersonalPack() {
        online(true)
        vm.getStickersPacks(activity)
        await { vm.state.items.isNotEmpty() && !vm.state.isLoading }
        // Any loaded pack will do; the stub data for this one carries six stickers, as checked
        // below.
        val pack = vm.state.items[1]

        // What a click on a recommended pack does.
        navigator.setParcelable(ParcelableKey.STICKERS_PACK_KEY, pack)
        navigator.goToStickersPackDetail(pack.identifier)
        assertEquals(Screens.StickersPackDetailScreen.name, navigator.getCurrentPage())
        assertEquals(pack, navigator.getParcelable<StickersPack>(ParcelableKey.STICKERS_PACK_KEY))
        assertEquals(6, pack.stickers.size)

        // The editor returns an image: a personal pack holding it is stored and opened.
        var opened: StickersPack? = null
        // Mimics the editor's reply: RESULT_OK with the edited file's path under the image extra.
        // The callback already holds the new pack when saveSticker returns, while storing it
        // finishes later, hence the await on the repository.
        vm.saveSticker(context, ActivityResult(Activity.RESULT_OK, Intent().putExtra("image", "/data/edited.webp"))) { opened = it }
        assertEquals(listOf("/data/edited.webp"), opened!!.stickers.map { it.image })
        // Polls the personal packs with a default Pagination until the saved one appears. single()
        // below also shows that exactly one pack was written.
        await { runBlocking { myPacks.getMyStickersPacksList(Pagination()) }.isNotEmpty() }
        assertEquals(opened!!.identifier, runBlocking { myPacks.getMyStickersPacksList(Pagination()) }.single().identifier)

        // Going back from the detail page with this pack's identifier lands on home, and no pack
        // is recorded as last successfully added.
        vm.goBack(navigator, pack.identifier)
        assertEquals(Screens.HomeScreen.name, navigator.getCurrentPage())
        assertEquals(null, vm.getLastSuccessfullyAddedStickersPack())
    }
}
