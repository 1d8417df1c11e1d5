/*
 * Writes debug lines to Logcat under one fixed tag, each prefixed with a platform label. log()
 * writes only when MainConfigs.VERBOSE_LOGGING is set and builds its text from optional status and
 * source parts, while d() writes every time it is called.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

import android.util.Log
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.EMPTY_STRING

object LogUtil {
  private const val METRIC_FIELD = "AcmeStudio-Logs"
  private const val WHATS_APP = "WhatsApp"

  fun log(
    logAction: LogType,
    action: String = EMPTY_STRING.value,
    message: String = EMPTY_STRING.value
  ) {
    if (MainConfigs.VERBOSE_LOGGING) {
      val displayAttemptStatus = getMessage("Status", action)
      val displayMessage = getMessage("Source", message)
      d(logAction.name, "$displayAttemptStatus $displayMessage")
    }
  }

  /**
   * Returns an empty string for a null or blank value, so that part drops out; for example,
   * ("Status", "start") gives "Status: start;".
   */
  private fun getMessage(status: String, value: String?): String {
    return if (value.isNullOrBlank()) {
      EMPTY_STRING.value
    } else {
      "$status: $value;"
    }
  }

  fun d(key: String, value: String) {
    Log.d(METRIC_FIELD, "$WHATS_APP: $key: $value")
  }
}
