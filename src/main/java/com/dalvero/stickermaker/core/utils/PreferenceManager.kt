/*
 * Holds one private SharedPreferences file for the whole app.
 */
package com.dalvero.stickermaker.core.utils

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_FILE_NAME = "STICKER_MAKER_PREFERENCES"

object PreferenceManager {

    /**
     * with must run before get or writeString; otherwise reading this property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    fun with(context: Context) {
        preferences = context
            .getSharedPreferences(
                PREFERENCES_FILE_NAME,
                Context.MODE_PRIVATE
            )
    }

    fun get(): SharedPreferences = preferences

    fun writeString(
        data: String,
        key: String
    ) {
        preferences
            .edit()
            .putString(key, data)
            .apply()
    }
}
