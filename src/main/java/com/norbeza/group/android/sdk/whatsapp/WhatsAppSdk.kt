/*
 * Declares the SDK contract for configuring package and storage, adding a remote or local stickers
 * pack with a failure callback and an intent callback, checking whether a pack or WhatsApp is
 * present, and cancelling.
 */
package com.norbeza.group.android.sdk.whatsapp

import android.content.Intent

interface WhatsAppSdk {

    fun setConfigs(
        packageId: String,
        storageUri: String,
        verboseLogging: Boolean
    )

    fun addRemoteStickersPack(
        stickersPackJson: String,
        onFailed: (Int, String, String, String, String, String) -> Unit,
        onWhatsAppIntentInitialized: (Intent) -> Unit
    )

    fun addLocalStickersPack(
        stickersPackJson: String,
        onFailed: (Int, String, String, String, String, String) -> Unit,
        onWhatsAppIntentInitialized: (Intent) -> Unit
    )

    fun isStickersPackAdded(stickersPackId: String): Boolean

    fun isWhatsAppInstalled(): Boolean

    fun cancel()

    fun isCanceled(): Boolean

    fun resetCancel()
}
