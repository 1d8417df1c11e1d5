/*
 * Chooses the app locale and returns a context configured with it. First, a fallback is found by
 * matching the saved preference, or the device language if no preference is saved, against the
 * supported list. An explicit newLang, or else the saved value, takes precedence over that
 * fallback. The chosen language becomes the process default locale, sets the configuration's
 * locale and layout direction, and is stored as the request language header.
 */
package com.dalvero.stickermaker.core.services.configs

import android.content.Context

import com.dalvero.stickermaker.core.services.configs.utils.Language
import com.dalvero.stickermaker.core.utils.SharedPreference

import java.util.Locale

object LanguageConfigService {
    val list = listOf(
        Language.EN,
        Language.PT,
        Language.ES,
        Language.RU,
        Language.DE,
        Language.IT,
        Language.FR,
    )

    fun setupLanguage(context: Context, newLang: String? = null): Context {
        // English is used when neither the saved language nor the device language matches a
        // supported key.
        var lang = Language.EN
        val appLanguage = SharedPreference.getAppLanguage(context)
        if (appLanguage.isNullOrBlank()) {
            list.forEach {
                if (Locale.getDefault().language == it.key) {
                    lang = it
                }
            }
        } else {
            list.forEach {
                if (appLanguage == it.key) {
                    lang = it
                }
            }
        }

        // newLang and the saved value are used as given, even if they are not in the supported
        // list. The matched fallback applies only when both are null or empty.
        var userLang = newLang ?: SharedPreference.getAppLanguage(context)
        if (userLang.isNullOrEmpty()) {
            userLang = lang.key.lowercase()
        }
        return Locale(userLang).let { newLocale ->
            Locale.setDefault(newLocale)
            context.resources.configuration.run {
                setLayoutDirection(newLocale)
                setLocale(newLocale)
                ConfigService.Headers.apply {
                    appLang = userLang
                }
                // The new locale applies only to resources obtained through the returned context,
                // so the caller must use it.
                context.createConfigurationContext(this)
            }
        }
    }
}
