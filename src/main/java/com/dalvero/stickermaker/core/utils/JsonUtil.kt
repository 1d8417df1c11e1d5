/*
 * Gson wrappers that return a fallback instead of throwing on bad input.
 */
package com.dalvero.stickermaker.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.HashMap

/**
 * Json util for parsing json
 */
object JsonUtil {
    /**
     * Any exception from Gson, such as malformed JSON, yields null.
     */
    fun <T> jsonToObjectOrNull(jsonData: String?, classObj: Class<T>): T? {
        return try {
            Gson().fromJson(jsonData, classObj)
        } catch (exception: Exception) {
            null
        }
    }

    fun jsonToMapOfStrings(json: String): Map<String, String> {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type that erasure
        // would otherwise lose.
        val type: Type = object : TypeToken<Map<String, String>>() {}.type
        val map: Map<String, String> = try {
            Gson().fromJson<Map<String, String>>(json, type)
        } catch (exception: Exception) {
            // On a parse error the caller gets an empty map.
            HashMap()
        }
        return map
    }
}
