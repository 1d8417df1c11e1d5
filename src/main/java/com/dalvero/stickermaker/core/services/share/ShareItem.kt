/*
 * Holds one share target with its stored share count and date, and resolves its icon name to a
 * drawable resource ID.
 */
package com.dalvero.stickermaker.core.services.share

import android.content.Context

class ShareItem(
    val appId: String,
    val event: String,
    val icon: String,
    val title: String,
    val sharedCount: Int,
    val shareDate: Long
) {
    fun getResourceId(context: Context): Int {
        return context.resources.getIdentifier(icon, "drawable", context.packageName)
    }
}
