package com.dalvero.stickermaker.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object StringUtil {
    /**
     * Puts the text on the system clipboard (dev mode copies the Firebase tokens this way).
     */
    fun copyTextToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
