/*
 * Holds one app-private SharedPreferences file for the module. with(context) must run before get()
 * or writeString(), because reading the lateinit field before then throws. writeString saves in
 * the background through apply().
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_FILE_NAME = "STICKER_MAKER_PREFERENCES"

object PreferenceManager {
    lateinit var preferences: SharedPreferences

    fun with(context: Context) {
        preferences = context.getSharedPreferences(
                PREFERENCES_FILE_NAME,
                Context.MODE_PRIVATE)
    }

    fun get(): SharedPreferences {
        return preferences
    }

    fun writeString(data: String, key: String) {
        preferences.edit().putString(key, data).apply()
    }
}
