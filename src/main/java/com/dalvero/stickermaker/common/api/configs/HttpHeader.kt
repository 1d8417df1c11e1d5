/*
 * Request header names with fixed values; entries with an empty value only supply a key, and
 * RequestInterceptor computes their value per request.
 */
package com.dalvero.stickermaker.common.api.configs

enum class HttpHeader(val key: String, val value: String) {
    TOKEN("Token","YOUR_API_TOKEN"),
    CONTENT_TYPE("Content-Type", "application/json"),
    APP_TYPE("AppType", "android"),
    APP_NAME("AppName", "com.dalvero.stickermaker.stickers"),
    LANGUAGE("Lang", ""),
    APP_VERSION("AppVersion", ""),
    TIMESTAMP("Timestamp", ""),
    TIME_ZONE("TimeZone", "")
}
