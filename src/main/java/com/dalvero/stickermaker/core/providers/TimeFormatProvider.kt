/*
 * Exposes one read-only TimeFormat value; implementations decide how it is chosen.
 */
package com.dalvero.stickermaker.core.providers

interface TimeFormatProvider {
    val timeFormat: TimeFormat
}
