/*
 * Abstracts the package-manager and content-provider checks that tell whether each WhatsApp
 * variant is installed and has whitelisted a pack.
 */
package com.norbeza.group.android.sdk.whatsapp.services.whatsapp.helpers

interface CheckStickersPackHelper {
    fun isWhatsAppConsumerAppInstalled(): Boolean
    fun isWhatsAppSmbAppInstalled(): Boolean
    fun isStickerPackWhitelistedInWhatsAppConsumer(stickersPackId: String): Boolean
    fun isStickerPackWhitelistedInWhatsAppSmb(stickersPackId: String): Boolean
}
