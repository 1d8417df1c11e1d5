/*
 * Contract for sending a stickers pack to WhatsApp and for checking install, whitelist and cache
 * state.
 */
package com.norbeza.group.android.sdk.whatsapp.services.whatsapp

import android.content.Intent
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO

interface AddStickersPackService {
    /**
     * The finished intent goes to the callback, and the caller decides how to launch it.
     */
    fun addStickersPack(
        stickersPackDTO: StickersPackDTO,
        onWhatsAppIntentInitialized: (intent: Intent) -> Unit,
    )

    fun isStickersPackAdded(stickersPackId: String): Boolean
    fun isWhatsAppInstalled(): Boolean

    fun getStickersPackFromCache(stickersPackId: String): StickersPackDTO?
}
