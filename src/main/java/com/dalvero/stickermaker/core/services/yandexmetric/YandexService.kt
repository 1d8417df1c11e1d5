/*
 * Starts AppMetrica with the helper's key and turns on automatic activity tracking. The stored
 * metric id is read first, and only when it is null or empty does the helper fetch the device id
 * and set it as the profile id, so later launches skip that request.
 */
package com.dalvero.stickermaker.core.services.yandexmetric

import android.app.Application

import com.dalvero.stickermaker.core.services.yandexmetric.helpers.YandexMetricHelper
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YandexService @Inject constructor(
    private val metricHelper: YandexMetricHelper
) {
    fun initYandexAppMetric(app: Application) {
        val config = YandexMetricaConfig.newConfigBuilder(metricHelper.getYandexMetricId()).build()
        val userAppMetricId = SharedPreference.getUserAppMetricId(app)
        YandexMetrica.activate(app, config)
        YandexMetrica.enableActivityAutoTracking(app)
        if (userAppMetricId.isNullOrEmpty()) {
            metricHelper.setYandexAppMetricsProfileId(app)
        }
    }
}
