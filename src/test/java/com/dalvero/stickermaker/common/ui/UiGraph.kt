/*
 * Builds, without Hilt, the services the UI view models take, by calling the generated module
 * providers in dependency order: analytics, then the consent object with its performance service,
 * the config service, and the ad and dialog managers. Construction first resets and initializes a
 * test Firebase app and installs a default handler that only prints uncaught exceptions. The tests
 * create a UiGraph as a field, so each test gets its own services. navigator wraps a
 * NavHostController holding one empty composable per Screens value. idleMain pumps the main looper
 * on fake time.
 */
package com.dalvero.stickermaker.common.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.common.ui.di.NavigationModule
import com.dalvero.stickermaker.common.ui.di.NavigationModule_ProvideAppNavigatorFactory
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.navigation.Screens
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
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideDialogManagerFactory
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideLoadingPopupManagerFactory
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideNotificationPermissionDialogManagerFactory
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideRatePopupManagerFactory
import com.dalvero.stickermaker.core.di.NotificationModule
import com.dalvero.stickermaker.core.di.NotificationModule_ProvideNotificationServiceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideBenchmarkPerformanceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideFirebasePerformanceFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideLocalPerformanceMetricsFactory
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvidePerformanceServiceFactory
import com.dalvero.stickermaker.core.di.PermissionModule
import com.dalvero.stickermaker.core.di.PermissionModule_ProvideNotificationPermissionManagerFactory
import com.dalvero.stickermaker.core.di.PermissionModule_ProvidePermissionManagerFactory
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogState
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The services the UI's ViewModels take, joined through the checked-in module factories as the Dagger component joins them. */
class UiGraph {
    /**
     * Robolectric's application context. It is declared before init so that the Firebase setup can
     * use it.
     */
    val context: android.content.Context = ApplicationProvider.getApplicationContext()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before any provider below.
     */
    init {
        // Drops any FirebaseApp left by an earlier test in the same JVM, so initializeApp can
        // register the default app again.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build())
        // Without App.onCreate AppMetrica is not activated (App's placeholder key is refused) and Firebase
        // sessions has no service here: their background failures are printed instead of ending the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    }

    /**
     * One dispatcher provider for the whole graph; tests also hand it to the repositories they
     * build.
     */
    val dispatchers = DispatcherProviderImpl()
    /**
     * Each module instance is reused by every provider from that module, as one component would
     * hold it.
     */
    private val ads = AdsModule()
    private val configs = ConfigModule()
    private val dialogs = DialogsModule()
    private val permissions = PermissionModule()
    val analytics = AnalyticsModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(AnalyticsModule(), context, dispatchers)
    /**
     * The consent object takes a performance service, built here from its three parts. The config
     * service below receives this same instance.
     */
    val googleCmp = PerformanceModule().let {
        AdsModule_ProvideGoogleCmpFactory.provideGoogleCmp(ads, analytics, PerformanceModule_ProvidePerformanceServiceFactory.providePerformanceService(it,
            PerformanceModule_ProvideFirebasePerformanceFactory.provideFirebasePerformance(it),
            PerformanceModule_ProvideBenchmarkPerformanceFactory.provideBenchmarkPerformance(it),
            PerformanceModule_ProvideLocalPerformanceMetricsFactory.provideLocalPerformanceMetrics(it)))
    }
    /**
     * Built after analytics and googleCmp, since it takes both.
     */
    val configService = ConfigModule_ProvideConfigServiceFactory.provideConfigService(configs,
        ConfigModule_ProvideFirebaseRemoteConfigHelperFactory.provideFirebaseRemoteConfigHelper(configs, analytics),
        NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(NotificationModule()),
        ConfigModule_ProvideDevConfigHelperFactory.provideDevConfigHelper(configs), googleCmp)
    /**
     * One loading popup manager, passed to both the interstitial service and the dialogs manager.
     */
    val loading = DialogsModule_ProvideLoadingPopupManagerFactory.provideLoadingPopupManager(dialogs)
    val interstitial = AdsModule_ProvideInterstitialAdServiceFactory.provideInterstitialAdService(ads, configService, analytics,
        AdsModule_ProvideLoadInterstitialAdHelperFactory.provideLoadInterstitialAdHelper(ads, context, configService),
        AdsModule_ProvideShowInterstitialAdHelperFactory.provideShowInterstitialAdHelper(ads), loading)
    /**
     * Takes the interstitial service, so the ad helpers and the loading manager must exist first.
     */
    val rating = DialogsModule_ProvideRatePopupManagerFactory.provideRatePopupManager(dialogs, context, analytics, interstitial)
    val notificationPermission = PermissionModule_ProvideNotificationPermissionManagerFactory.provideNotificationPermissionManager(
        permissions, context, PermissionModule_ProvidePermissionManagerFactory.providePermissionManager(permissions, context))
    val permissionDialog = DialogsModule_ProvideNotificationPermissionDialogManagerFactory
        .provideNotificationPermissionDialogManager(dialogs, context, analytics, notificationPermission)
    /**
     * The top-level dialog manager, holding the same permission, rating and loading managers that
     * tests assign states to.
     */
    val dialogsManager = DialogsModule_ProvideDialogManagerFactory.provideDialogManager(dialogs, context, permissionDialog, rating, loading)

    /** A dialog's state as its initializer composable builds it: hidden, never shown. */
    fun dialogState() = DialogState(context, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false),
        mutableStateOf<DialogActionSource>(DialogActionSource.None))

    /** The app's navigator driving a controller that holds the app's routes, as StickerMakerApp's NavHost does. */
    fun navigator(activity: ComponentActivity): AppNavigator {
        // Lifecycle owner and view model store come from the activity. The store is set before the
        // graph, because the controller refuses a new store once its back stack is filled.
        val controller = NavHostController(activity).apply {
            // Composable destinations need a ComposeNavigator registered before the graph is
            // built.
            navigatorProvider.addNavigator(ComposeNavigator())
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            // Every Screens value becomes a route named by its enum name, with empty content, so
            // navigation succeeds without drawing anything. HomeScreen starts on the back stack.
            graph = createGraph(startDestination = Screens.HomeScreen.name) { Screens.values().forEach { composable(it.name) {} } }
        }
        // The provider returns the navigator bare. Analytics and the controller are set on it
        // afterwards, and getCurrentPage in the tests reads this controller.
        return NavigationModule_ProvideAppNavigatorFactory.provideAppNavigator(NavigationModule())
            .also { it.setAnalyticsService(analytics); it.setNavController(controller) }
    }
}

/** Runs the main looper (view-model coroutines, delays) for [ms] of fake time. */
fun idleMain(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
