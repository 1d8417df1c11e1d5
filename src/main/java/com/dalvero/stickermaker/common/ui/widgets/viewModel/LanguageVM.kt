/*
 * Backs the language picker: works out which language to show as selected, saves a new choice to
 * preferences and recreates the activity, and decides where back navigation goes. analyticsService
 * and state must be set before use. The isLanguageWasChanged flag links changeLanguage to goBack,
 * so that after a change the user is sent home instead of to the previous page.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageListener
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.configs.LanguageConfigService
import com.dalvero.stickermaker.core.services.configs.utils.Language
import com.dalvero.stickermaker.core.utils.SharedPreference
import java.util.Locale
import javax.inject.Inject

class LanguageVM @Inject constructor() : ViewModel() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var configService: ConfigService
    /**
     * Set by changeLanguage and consumed once by goBack.
     */
    var isLanguageWasChanged = false
    lateinit var state: LanguageState
    lateinit var listener: LanguageListener

    /**
     * Logs a page-opened event on every call. Starts from EN, then matches each config key against
     * the stored preference, or against the device locale's language when none is stored or it is
     * blank; the last match wins. Example: no preference, device language "de", and an entry keyed
     * "de" returns that entry, otherwise EN.
     */
    fun getDefaultLanguage(context: Context): Language {
        analyticsService.logEvent(AnalyticsEvent.LANGUAGE_PAGE_OPENED)
        var defaultLanguage = Language.EN
        val pref = SharedPreference.getAppLanguage(context)
        if (pref == null || pref.isBlank()) {
            for (language in LanguageConfigService.list) {
                if (Locale.getDefault().language == language.key) {
                    defaultLanguage = language
                }
            }
        } else {
            for (language in LanguageConfigService.list) {
                if (pref == language.key) {
                    defaultLanguage = language
                }
            }
        }
        return defaultLanguage
    }

    fun goBack(navigation: AppNavigator) {
        if (isLanguageWasChanged) {
            // Reset first so a later back press returns to the previous page as usual.
            isLanguageWasChanged = false
            navigation.goToHome()
        } else {
            navigation.goBack()
        }
    }

    fun changeLanguage(language: Language) {
        val extraData = HashMap<String, Any>()
        extraData["lang"] = language.key
        analyticsService.logEvent(AnalyticsEvent.SELECT_LANGUAGE, extraData)
        val mContext = state.context
        // State and preference are updated before the recreate so the new language is in place
        // when the activity restarts; a non-Activity context is not recreated.
        state.selectedLanguage.value = language
        SharedPreference.setAppLanguage(mContext, language.key)
        (mContext as? Activity)?.recreate()
        isLanguageWasChanged = true
    }
}
