package com.dalvero.stickermaker.core.services.yandexmetric.helpers

import android.content.Context

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YandexMetricHelper @Inject constructor() {
    object Constants {
        // A placeholder in AppMetrica's key format (the real key is not in the tree): activate()
        // rejects any other shape and would stop the app at start.
        const val yandexApiKeyRelease = "00000000-0000-0000-0000-000000000000"
    }

    fun getYandexMetricId(): String {
        return Constants.yandexApiKeyRelease
    }

    fun setYandexAppMetricsProfileId(context: Context) {
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(deviceId: String?) {
                // The profile id is set even when deviceId is null. Only a non-null id is saved,
                // so after a null result the store stays empty and the next init asks again.
                YandexMetrica.setUserProfileID(deviceId) // userAppMetricId
                if (deviceId != null) {
                    SharedPreference.setUserAppMetricId(context, deviceId)
                }
            }

            // Failures are reported as an event carrying the reason name. Nothing is stored, so
            // the next init requests the id again.
            override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                YandexMetrica.reportEvent(
                    AnalyticsEvent.YANDEX_METRICA_ID_FAILED.tag,
                    reason.name
                )
            }
        })
    }
}
