/*
 * Maps developer toggles to fixed string keys that start with "enable" or "disable".
 */
package com.dalvero.stickermaker.core.services.configs.utils

/**
 * Unlike ConfigKey.key(), key is not derived from the constant name; TOKEN_COPY, for example,
 * holds "enableTokenCopy".
 */
enum class DevConfigKey(val key: String) {
    REMOTE_CONFIG("enableRemoteConfig"),
    REMOTE_CONFIG_CACHE("enableRemoteConfigCache"),
    DEFAULT_MY_STICKERS_PACKS("enableDefaultMyStickersPacks"),
    TUTORIAL("enableTutorial"),
    TOKEN_COPY("enableTokenCopy"),
    AB_TOKEN_COPY("enableABTokenCopy"),
    ENABLE_AD_DEBUGGER("enableAdDebugger"),
    ENABLE_AD_TESTING_MODE("enableAdTestingMode"),
    DISABLE_FIRST_STORAGE_LINK("disableFirstStorageLink"),
    DISABLE_SECOND_STORAGE_LINK("disableSecondStorageLink")
}
