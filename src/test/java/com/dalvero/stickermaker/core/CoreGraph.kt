/*
 * Assembles the core services from the generated module providers without Dagger, for tests of
 * startup configuration and ads. Construction installs a default uncaught-exception handler that
 * prints and a fresh test FirebaseApp before any provider runs. analytics and performance are
 * functions, so every call returns a new service. The config service, show helper and interstitial
 * service are lazy and built once per graph on first use. awaitMain pumps the main looper until a
 * condition holds or thirty seconds pass.
 */
package com.dalvero.stickermaker.core

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.di.AdsModule
import com.dalvero.stickermaker.core.di.AdsModule_ProvideGoogleCmpFactory
import com.dalvero.stickermaker.core.di.AdsModule_ProvideInterstitialAdServiceFactory
import com.dalvero.stickermaker.core.di.AdsModule_ProvideLoadInterstitialAdHelperFactory
import com.dalvero.stickermaker.core.di.AdsModule_ProvideShowInterstitialAdHelperFactory
import com.dalvero.stickermaker.core.di.AnalyticsModule
import com.dalvero.stickermaker.core.di.AnalyticsModule_ProvideAnalyticsServiceFactory
import com.dalvero.stickermaker.core.di.ConfigModule
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideConfigServiceFactory
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideDevConfigHelperFactory
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideFirebaseRemoteConfigHelperFactory
import com.dalvero.stickermaker.core.di.DialogsModule
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideLoadingPopupManagerFactory
import com.dalvero.stickermaker.core.di.NotificationModule
import com.dalvero.stickermaker.core.di.NotificationModule_ProvideNotificationServiceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideBenchmarkPerformanceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideFirebasePerformanceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideLocalPerformanceMetricsFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvidePerformanceServiceFactory
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Shadows.shadowOf

/** The core services joined through the checked-in module factories, as the Dagger component joins them. */
class CoreGraph {
    /**
     * Robolectric's application context, used for Firebase and for every provider that takes a
     * context.
     */
    val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Declared after context and before the other fields, so it runs with context set and ahead of
     * every provider.
     */
    init {
        // Firebase Sessions finds no service messenger under Robolectric and throws on its own thread;
        // with no default handler Crashlytics would then exit the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Removes a FirebaseApp left from a previous test, so initializeApp can register the
        // default one again.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build(),
        )
    }

    /**
     * One dispatcher provider for the graph; ConfigChainTest hands it to the repository it builds.
     */
    val dispatchers = DispatcherProviderImpl()
    private val ads = AdsModule()
    private val configs = ConfigModule()

    /**
     * A function rather than a field. Each call yields a separate analytics service, including the
     * ones the config service and interstitial service are given.
     */
    fun analytics() = AnalyticsModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(AnalyticsModule(), context, dispatchers)

    /**
     * Also rebuilt on every call; the consent object inside configService gets its own instance.
     */
    fun performance() = PerformanceModule().let {
        PerformanceModule_ProvidePerformanceServiceFactory.providePerformanceService(
            it,
            PerformanceModule_ProvideFirebasePerformanceFactory.provideFirebasePerformance(it),
            PerformanceModule_ProvideBenchmarkPerformanceFactory.provideBenchmarkPerformance(it),
            PerformanceModule_ProvideLocalPerformanceMetricsFactory.provideLocalPerformanceMetrics(it),
        )
    }

    /**
     * Lazy, so it is built on first read by a test or by the interstitial service. Later reads
     * return the same instance, so a test that reads config state after the chain sees what the
     * chain set.
     */
    val configService by lazy {
        ConfigModule_ProvideConfigServiceFactory.provideConfigService(
            configs,
            ConfigModule_ProvideFirebaseRemoteConfigHelperFactory.provideFirebaseRemoteConfigHelper(configs, analytics()),
            NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(NotificationModule()),
            ConfigModule_ProvideDevConfigHelperFactory.provideDevConfigHelper(configs),
            AdsModule_ProvideGoogleCmpFactory.provideGoogleCmp(ads, analytics(), performance()),
        )
    }

    /**
     * Lazy and held, so the interstitial service and any test reading showHelper get the same
     * helper.
     */
    val showHelper by lazy { AdsModule_ProvideShowInterstitialAdHelperFactory.provideShowInterstitialAdHelper(ads) }

    /**
     * Reading configService here forces it first, because both the service and its load helper
     * take it. The loading popup manager built here is not shared with anything else in the graph.
     */
    val interstitial by lazy {
        AdsModule_ProvideInterstitialAdServiceFactory.provideInterstitialAdService(
            ads, configService, analytics(),
            AdsModule_ProvideLoadInterstitialAdHelperFactory.provideLoadInterstitialAdHelper(ads, context, configService),
            showHelper,
            DialogsModule_ProvideLoadingPopupManagerFactory.provideLoadingPopupManager(DialogsModule()),
        )
    }
}

/** Runs the main looper until [done] holds: Firebase tasks and the IO callbacks finish off the test thread. */
fun awaitMain(done: () -> Boolean) {
    // The wall-clock limit is thirty seconds from the first call, checked on every pass.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle runs only the tasks due now and leaves the fake clock where it is, unlike idleFor.
        // The sleep gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
