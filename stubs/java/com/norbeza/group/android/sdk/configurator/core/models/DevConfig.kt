// Stand-in for the maker's configurator library (not served by any registry): developer configs
// given as strings in mainConfigs, read back as typed values.
package com.norbeza.group.android.sdk.configurator.core.models

class DevConfig {
    var mainConfigs: MutableMap<String, String> = mutableMapOf()

    /** Null when the key is missing or holds no "true"/"false". */
    fun getBoolean(key: String): Boolean? = mainConfigs[key]?.trim()?.lowercase()?.toBooleanStrictOrNull()

    /** Empty when the key is missing. */
    fun getString(key: String): String = mainConfigs[key] ?: ""

    /** 0 when the key is missing or not a number; a decimal value is truncated. */
    fun getLong(key: String): Long {
        val value = mainConfigs[key]?.trim() ?: return 0L
        return value.toLongOrNull() ?: value.toDoubleOrNull()?.toLong() ?: 0L
    }

    /** 0.0 when the key is missing or not a number. */
    fun getDouble(key: String): Double = mainConfigs[key]?.trim()?.toDoubleOrNull() ?: 0.0
}
