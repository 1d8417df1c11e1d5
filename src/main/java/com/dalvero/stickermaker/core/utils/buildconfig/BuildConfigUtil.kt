package com.dalvero.stickermaker.core.utils.buildconfig

import com.dalvero.stickermaker.core.services.configs.utils.Language

import java.util.Locale

object BuildConfigUtil {
    // Any build environment other than release counts as development mode
    fun isDevMode(): Boolean {
        // Lowercasing with a fixed English locale keeps the comparison independent of the device
        // locale.
        return "release" != "RELEASE".lowercase(Locale(Language.EN.key))
    }
}
