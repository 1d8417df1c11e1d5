/*
 * Supplies, as the test Application, the services the image editor's activities inject. It also
 * fakes the Hilt component chain so a Hilt activity can find its injector. The services are joined
 * by hand, mostly lazily, and share one dispatcher provider, analytics and config.
 * generatedComponent returns a chain of reflection proxies: application component, retained
 * builder, retained component, activity builder, activity component. The last injects analytics
 * into EraserActivity.
 */
package com.dalvero.stickermaker.feature.imageeditor

import android.app.Application
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManagerImpl
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelperImpl
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelperImpl
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper
import com.dalvero.stickermaker.core.services.notification.NotificationServiceImpl
import com.dalvero.stickermaker.core.services.performance.PerformanceService
import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics
import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity_MembersInjector
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy

/**
 * Test application standing in for the app's Hilt component while that one is not built: the
 * editor's activities get the real services they inject, joined by hand.
 */
class EditorTestApp : Application(), GeneratedComponentManager<Any> {
    val dispatcher = DispatcherProviderImpl()
    /**
     * Lazy, so it is built on first use, and the same instance reaches config, the interstitial
     * service and the eraser injection.
     */
    val analytics by lazy { AnalyticsService(this, dispatcher) }
    val config by lazy {
        // FirebaseApp is set up only when none exists for this context, so building config does
        // not create a second default app.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        ConfigService(FirebaseRemoteConfigHelper(analytics), NotificationServiceImpl(), DevConfigHelper(),
            GoogleCmp(analytics, PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())))
    }
    /**
     * One loading manager, shared with the interstitial service.
     */
    val loading = LoadingDialogManagerImpl()
    val interstitial by lazy {
        // Built on first use from the same config and analytics, with load and show helpers made
        // here.
        InterstitialAdServiceImpl(config, analytics, LoadInterstitialHelperImpl(this, config), ShowInterstitialHelperImpl(), loading)
    }

    /** A fake of the given Hilt types: named methods answer from [answers], the rest return itself. */
    private fun fake(answers: Map<String, () -> Any?>, vararg types: String): Any =
        Proxy.newProxyInstance(javaClass.classLoader, types.map { Class.forName(it) }.toTypedArray()) { proxy, method, args ->
            when (method.name) {
                "injectEraserActivity" -> EraserActivity_MembersInjector.injectAnalyticsService(args[0] as EraserActivity, analytics)
                in answers -> return@newProxyInstance answers.getValue(method.name)()
            }
            // An unanswered method returns null if it is void, and otherwise the proxy itself, so
            // builder setters and entry-point lookups keep yielding the same fake; the
            // injectEraserActivity branch also ends here, returning null.
            if (method.returnType == Void.TYPE) null else proxy
        }

    /**
     * Built once on the first generatedComponent call, with one retained lifecycle shared by
     * everything that asks for it.
     */
    private val component: Any by lazy {
        val lifecycle = RetainedLifecycleImpl()
        // Implementing the eraser's generated injector routes the activity's injection call into
        // the injectEraserActivity branch.
        val activityComponent = fake(emptyMap(), "dagger.hilt.internal.GeneratedComponent",
            "dagger.hilt.android.components.ActivityComponent",
            "com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity_GeneratedInjector")
        // build hands out the activity component; any other builder call returns the builder.
        val activityBuilder = fake(mapOf("build" to { activityComponent }),
            "dagger.hilt.android.internal.builders.ActivityComponentBuilder")
        // The retained component answers both entry points: the activity component builder and its
        // retained lifecycle.
        val retained = fake(mapOf("activityComponentBuilder" to { activityBuilder }, "getActivityRetainedLifecycle" to { lifecycle }),
            "dagger.hilt.internal.GeneratedComponent",
            "dagger.hilt.android.components.ActivityRetainedComponent",
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint",
            "dagger.hilt.android.internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint")
        val retainedBuilder = fake(mapOf("build" to { retained }),
            "dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder")
        // The application-level fake only answers retainedComponentBuilder, which starts the
        // chain.
        fake(mapOf("retainedComponentBuilder" to { retainedBuilder }), "dagger.hilt.internal.GeneratedComponent",
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint")
    }

    /**
     * Always returns the same lazily built fake.
     */
    override fun generatedComponent(): Any = component
}
