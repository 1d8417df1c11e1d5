/*
 * Assembles by hand the services the my-packs view models receive, calling the same module methods
 * and generated factories the app's Dagger component calls, on the test application context. The
 * init block runs before the property initialisers below, so Firebase is set up before analytics
 * and the other services are created in declaration order. The sticker SDK and the share service
 * are lazy, so their setup runs only for tests that use them. repository() builds a repository
 * over the database on each call, storedPack inserts test packs through it, and await polls for
 * writes the view models make away from the test thread.
 */
package com.dalvero.stickermaker.feature.mystickerspacks

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.di.AdsModule
import com.dalvero.stickermaker.core.di.ConfigModule
import com.dalvero.stickermaker.core.di.DialogsModule
import com.dalvero.stickermaker.core.di.NotificationModule
import com.dalvero.stickermaker.core.di.PerformanceModule
import com.dalvero.stickermaker.core.di.PermissionModule
import com.dalvero.stickermaker.core.di.ShareModule
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService_Factory
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import com.google.firebase.FirebaseApp
import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.norbeza.group.android.sdk.whatsapp.core.configs.StickerContentProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The singletons the view models get, made by the module methods the Dagger component calls. */
class MyPacksGraph(val ctx: Context = ApplicationProvider.getApplicationContext()) {
    init { FirebaseApp.initializeApp(ctx) } // as App.onCreate does
    val dispatcher = DispatcherProviderImpl()
    val analytics = AnalyticsService_Factory.newInstance(ctx, dispatcher)
    /**
     * perf is used only by the consent helper built from AdsModule below.
     */
    private val perf = PerformanceModule().run {
        providePerformanceService(provideFirebasePerformance(), provideBenchmarkPerformance(), provideLocalPerformanceMetrics())
    }
    val config = ConfigModule().run {
        provideConfigService(provideFirebaseRemoteConfigHelper(analytics), NotificationModule().provideNotificationService(),
            provideDevConfigHelper(), AdsModule().provideGoogleCmp(analytics, perf))
    }
    /**
     * This one loading manager goes to the interstitial ad service and the dialog manager, and is
     * exposed for the view models.
     */
    val loading = DialogsModule().provideLoadingPopupManager()
    val dialogs = DialogsModule().run {
        // The permission and ad services built here exist only inside the dialogs; they are not
        // exposed.
        val permission = PermissionModule().run { provideNotificationPermissionManager(ctx, providePermissionManager(ctx)) }
        val ads = AdsModule().run {
            provideInterstitialAdService(config, analytics, provideLoadInterstitialAdHelper(ctx, config), provideShowInterstitialAdHelper(), loading)
        }
        provideDialogManager(ctx, provideNotificationPermissionDialogManager(ctx, analytics, permission),
            provideRatePopupManager(ctx, analytics, ads), loading)
    }

    val whatsApp by lazy {
        // The manifest's sticker provider starts with the app and readies the SDK's preferences.
        Robolectric.setupContentProvider(StickerContentProvider::class.java, ctx.packageName + ".whatsapp")
        // The provider is registered under an authority made from the package name, before the SDK
        // is built on the first read of whatsApp.
        WhatsAppSDKModule().provideWhatsAppSdk(ctx, config)
    }
    val share by lazy { ShareModule().run { provideShareService(ctx, provideShareElementsHelper(ctx), analytics) } }

    /**
     * Each call builds a new repository from the database provider, the shared dispatcher and a
     * new mapper.
     */
    fun repository() = MyStickersPackRepositoryImpl_Factory.newInstance(
        DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
            DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(ctx)),
        dispatcher, StickersPackMapper_Factory.newInstance())

    /** Stores a personal pack of n stickers and returns it with its database id. */
    fun storedPack(title: String, n: Int = 3) = StickersPack(title = title, type = "MY_PACK", identifier = title,
        stickers = MutableList(n) { Sticker(it + 1, "/data/$title$it.webp", "MY_PACK") })
        .also { runBlocking(Dispatchers.IO) { it.id = repository().insertMyStickersPack(it) } }

    /** The view models write from the io dispatcher: wait (running the main looper) until [done]. */
    fun await(done: () -> Boolean) {
        // Each round drains the main looper, then checks done(), then sleeps 10 ms, so posted
        // main-thread work is seen before each check. After 1000 rounds (about ten seconds plus
        // idling) it fails.
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("condition not reached")
    }
}
