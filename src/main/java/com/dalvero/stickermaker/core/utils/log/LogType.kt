/*
 * Log categories whose labels are appended to log tags; the Analytics category also carries a
 * service type.
 */
package com.dalvero.stickermaker.core.utils.log

import com.dalvero.stickermaker.core.services.analytics.AnalyticsServiceType

sealed class LogType(private val log: String) {
    object DevLog : LogType("DevLog")
    object NetworkApi : LogType("NetworkApi")
    object ImageSuccess : LogType("ImageResponseSuccess")
    object ActivityResult : LogType("ActivityResult")
    object ConnectionError : LogType("ConnectionError")
    object Performance : LogType("Performance")
    object TokenLog : LogType("TokenLog")
    object RemoteConfig : LogType("RemoteConfig")
    object Ads : LogType("Ads")
    data class Analytics(val serviceType: AnalyticsServiceType) : LogType("Analytics")
    object WhatsApp : LogType("WhatsApp")

    /**
     * Analytics adds its service type after a colon, so its label reads "Analytics:" plus
     * serviceType.type; every other category returns its fixed label unchanged.
     */
    val name: String
        get() = if (this is Analytics) "$log:${serviceType.type}" else log
}
