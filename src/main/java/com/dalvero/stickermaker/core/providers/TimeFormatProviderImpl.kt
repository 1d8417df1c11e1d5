package com.dalvero.stickermaker.core.providers

import android.content.Context
import android.text.format.DateFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implementation of the [TimeFormatProvider] interface.
 *
 * @property context The application context injected by Hilt.
 */
class TimeFormatProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : TimeFormatProvider {
    /**
     * @see[TimeFormatProvider.timeFormat]
     */
    override val timeFormat: TimeFormat
        get() = if (DateFormat.is24HourFormat(context)) {
            // The device setting is read on every access, not cached, so a change to the 24-hour
            // setting shows on the next read.
            TimeFormat.TWENTY_FOUR_HOURS
        } else {
            TimeFormat.TWELVE_HOURS
        }
}
