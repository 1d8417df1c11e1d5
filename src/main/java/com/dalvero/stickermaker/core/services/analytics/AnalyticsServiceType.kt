/*
 * Selects which backend AnalyticsService reports to; ALL sends to both.
 */
package com.dalvero.stickermaker.core.services.analytics

enum class AnalyticsServiceType(val type: String) {
    YANDEX("Yandex"), FIREBASE("Firebase"), ALL("All")
}
