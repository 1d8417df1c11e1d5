/*
 * Builds a Context whose locale is the language stored in app preferences, falling back to the
 * device's default language when that stored value is blank.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.dalvero.stickermaker.core.utils.SharedPreference;

import java.util.Locale;

public class LanguageUtil {
    public static Context getTranslatedContext(Context baseContext) {
        Configuration config = new Configuration();
        String systemLang = Locale.getDefault().getLanguage();
        String appLang = SharedPreference.INSTANCE.getAppLanguage(baseContext);
        // isBlank treats empty and whitespace-only values alike, so both select the system
        // language.
        config.setLocale(new Locale(!appLang.isBlank() ? appLang : systemLang));
        baseContext = baseContext.createConfigurationContext(config);
        return baseContext;
    }
}
