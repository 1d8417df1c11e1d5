/*
 * Sends named analytics events to Yandex Metrica, Firebase Analytics or both, and records
 * exceptions with Firebase Crashlytics. The two core logEvent overloads each start a coroutine on
 * the IO dispatcher, write a debug log line, then route by AnalyticsServiceType. One takes an
 * AnalyticsEvent and one takes a raw string name. Every other method builds an event name and an
 * extras map and hands them to one of those two.
 */
package com.dalvero.stickermaker.core.services.analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.LANGUAGE
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.LAUNCH_APP
import com.dalvero.stickermaker.core.services.analytics.AnalyticsServiceType.ALL
import com.dalvero.stickermaker.core.services.analytics.AnalyticsServiceType.FIREBASE
import com.dalvero.stickermaker.core.services.analytics.AnalyticsServiceType.YANDEX
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsService @Inject constructor(
    context: Context,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Obtained once in the constructor from the injected Context and reused for every Firebase
     * call.
     */
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }


    fun logEvent(
        event: AnalyticsEvent,
        reportTo: AnalyticsServiceType = ALL,
        extras: Map<String, Any> = emptyMap()
    ) {
        // Each call starts a new scope, so the method returns at once and anything thrown inside
        // the coroutine never reaches the caller.
        CoroutineScope(dispatcher.io).launch {
            LogUtil.d(LogType.Analytics(reportTo), event.tag, extras)
            when (reportTo) {
                YANDEX -> YandexMetrica.reportEvent(event.tag, extras)

                // The map is spread into Bundle pairs; bundleOf throws IllegalArgumentException
                // for value types a Bundle cannot store, so extras should hold supported types.
                FIREBASE -> firebaseAnalytics.logEvent(
                    event.tag,
                    bundleOf(*extras.toList().toTypedArray())
                )

                ALL -> {
                    YandexMetrica.reportEvent(event.tag, extras)
                    firebaseAnalytics.logEvent(
                        event.tag,
                        bundleOf(*extras.toList().toTypedArray())
                    )
                }
            }
        }
    }
    fun logEvent(
        event: String,
        reportTo: AnalyticsServiceType = ALL,
        extras: Map<String, Any> = emptyMap()
    ) {
        // Same routing as the AnalyticsEvent overload, but the name is used exactly as given
        // rather than taken from a tag.
        CoroutineScope(dispatcher.io).launch {
            LogUtil.d(LogType.Analytics(reportTo),event, extras)
            when (reportTo) {
                YANDEX -> YandexMetrica.reportEvent(event, extras)

                FIREBASE -> firebaseAnalytics.logEvent(
                    event,
                    bundleOf(*extras.toList().toTypedArray())
                )

                ALL -> {
                    YandexMetrica.reportEvent(event, extras)
                    firebaseAnalytics.logEvent(
                        event,
                        bundleOf(*extras.toList().toTypedArray())
                    )
                }
            }
        }
    }

    fun logEvent(
        event: AnalyticsEvent,
        extras: Map<String, Any> = emptyMap(),
    ) {
        logEvent(
            event,
            ALL,
            extras
        )
    }

    fun logApiErrorEvent(
        event: AnalyticsEvent,
        apiPath: String,
        msg: String?,
    ) {
        // Only Yandex receives this event; a null msg becomes the text "null", and the endpoint is
        // the system property value, or its default, with apiPath appended.
        logEvent(
            event,
            YANDEX,
            mapOf(
                "error" to msg.toString(),
                "endpoint" to System.getProperty("stickermaker.api.url", "https://api.service.example/v0/") + apiPath,
            )
        )
    }

    fun logEvent(event: AnalyticsEvent) {
        logEvent(event, ALL, mapOf())
    }

    /**
     * Both names are lowercased, so an event passed as "Share" is sent as "share", with the
     * action's tag also lowercased under "action".
     */
    fun logEvent(event: String, action: AnalyticsEvent) {
        logEvent(
            event.lowercase(),
            ALL,
            hashMapOf(
                "action" to action.tag.lowercase(),
            )
        )
    }

    fun logEvent(event: String) {
        logEvent(event, ALL, mapOf())
    }

    fun logCrash(event: AnalyticsEvent, e: Exception) {
        // The exception goes to Crashlytics first; the analytics event that follows carries no
        // extras.
        FirebaseCrashlytics.getInstance().recordException(e)
        logEvent(
            event,
            ALL,

            )
    }

    fun logEventsOnAppLaunch() {
        // The name joins the default locale's language code with the LANGUAGE tag, so an English
        // locale gives "en" followed by that tag.
        logEvent(
            event = java.util.Locale.getDefault().language + LANGUAGE.tag,
        )
        logEvent(
            event = LAUNCH_APP
        )
    }

    fun logStorageError(
        event: AnalyticsEvent,
        cause: String?,
        error: String?,
        loadTryNr: Int?,
        storageLink: String?,
        link: String?
    ) {
        // Only non-null arguments become params; for example, loadTryNr 3 with every other
        // argument null sends just "loadTryNr" mapped to "3".
        val params = HashMap<String, String>()
        if (cause != null) {
            params["cause"] = cause
        }
        if (error != null) {
            params["error"] = error
        }
        if (loadTryNr != null) {
            params["loadTryNr"] = loadTryNr.toString()
        }
        if (storageLink != null) {
            params["storageLink"] = storageLink
        }
        if (link != null) {
            params["link"] = link
        }

        logEvent(
            event,
            ALL,
            params
        )
    }
}
