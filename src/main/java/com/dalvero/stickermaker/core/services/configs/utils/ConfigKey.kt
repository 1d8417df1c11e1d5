/*
 * Lists config settings, each mapped to a string key by key().
 */
package com.dalvero.stickermaker.core.services.configs.utils

enum class ConfigKey {
    IS_INTERSTITIAL_ENABLED,
    IS_ENABLED_GDPR,
    IS_ENABLED_MAX_AUTO_REFRESH,
    IS_ENABLED_CMP,
    STORAGE_LINK,
    SECOND_STORAGE_LINK;

    /**
     * Lowercases the constant name, so IS_ENABLED_CMP gives "is_enabled_cmp".
     */
    fun key() = this.name.lowercase()
}
