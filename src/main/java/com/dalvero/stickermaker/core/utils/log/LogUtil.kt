/*
 * Writes debug and error lines to the Android log only while BuildConfigUtil reports dev mode;
 * each tag joins the shared prefix, a hyphen and a plain key or a category label.
 */
package com.dalvero.stickermaker.core.utils.log

import android.util.Log

import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil

import kotlin.jvm.JvmStatic

object LogUtil {
    private const val TAG = "OOKGroup-Logs"
    const val CACHE = "Cache"
    const val SUCCESS = "Success"
    const val FAILURE = "Failure"
    const val INIT = "Init"

    @JvmStatic
    fun d(key: String, value: String) {
        if (BuildConfigUtil.isDevMode()) {
            Log.d("$TAG-$key", value)
        }
    }

    fun d(type: LogType, subtype: String) {
        if (BuildConfigUtil.isDevMode()) {
            Log.d("$TAG-${type.name}", subtype)
        }
    }

    fun d(key: LogType, value: String, extras: Map<String, Any>) {
        if (BuildConfigUtil.isDevMode()) {
            val logKey = key.name
            if (extras.isEmpty()) {
                Log.d("$TAG-$logKey", value)
            } else {
                // Extras follow the map's iteration order, so {a=1, b=2} becomes "a: 1, b: 2" and
                // the message reads "value : {a: 1, b: 2}".
                val extrasString = extras.map { "${it.key}: ${it.value}" }.joinToString(", ")
                Log.d("$TAG-$logKey", "$value : {$extrasString}")
            }
        }
    }

    fun e(key: LogType, e: Throwable) {
        if (BuildConfigUtil.isDevMode()) {
            // A throwable with no message logs just "Error: ".
            Log.e("$TAG-${key.name}", "Error: ${e.localizedMessage.orEmpty()}")
        }
    }
}
