/*
 * The two clock display modes a provider can report.
 */
package com.dalvero.stickermaker.core.providers

enum class TimeFormat {
    TWENTY_FOUR_HOURS,
    TWELVE_HOURS,
}
