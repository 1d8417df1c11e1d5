/*
 * Checks which language setupLanguage gives the app's resources: the device language if supported,
 * English otherwise, and a stored choice over both. restore puts back the JVM default locale that
 * each test changes.
 */
package com.dalvero.stickermaker.core

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.LanguageConfigService
import com.dalvero.stickermaker.core.utils.SharedPreference
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val deviceLocale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(deviceLocale)

    /** What MainActivity.attachBaseContext does on each start; returns the language its resources use. */
    private fun start(device: String): String {
        Locale.setDefault(Locale(device))
        // The device language is simulated through the JVM default locale, and the result is the
        // first locale of the returned context's configuration.
        return LanguageConfigService.setupLanguage(app).resources.configuration.locales[0].language
    }

    @Test
    fun theChosenLanguageIsUsedOnEveryLaterStartElseTheDeviceOneIfSupported() {
        assertEquals("fr", start("fr"))
        // Japanese is not among the supported languages here, so English is used instead.
        assertEquals("en", start("ja"))

        SharedPreference.setAppLanguage(app, "pt") // what the language page stores before recreate()
        // The stored choice beats the device's French and is also set as the API header language
        // and the JVM default locale.
        assertEquals("pt", start("fr"))
        assertEquals("pt", ConfigService.Headers.appLang)
        assertEquals("pt", Locale.getDefault().language)
    }
}
