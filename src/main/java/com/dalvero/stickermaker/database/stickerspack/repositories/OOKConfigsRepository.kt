/*
 * Declares a callback-based source of string key-value configuration.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import android.content.Context

interface OOKConfigsRepository {
    fun getConfigs(context: Context, onComplete: (Map<String, String>) -> Unit)
}
