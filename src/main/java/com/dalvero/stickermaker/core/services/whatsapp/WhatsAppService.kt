/*
 * Gives the app one entry point to the WhatsApp sticker SDK. Both add methods first push fresh
 * settings to the SDK through updateConfigs and then hand the pack JSON and both callbacks to the
 * matching SDK call, so failures and the ready intent reach the caller straight from the SDK. The
 * other methods forward directly to the SDK, which holds the cancellation state that cancel,
 * isCanceled and resetCancel set, read and clear.
 */
package com.dalvero.stickermaker.core.services.whatsapp

import android.content.Context
import android.content.Intent

import com.norbeza.group.android.sdk.whatsapp.WhatsAppSdk
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

import javax.inject.Inject

class WhatsAppService @Inject constructor(
    private val context: Context,
    private val configService: ConfigService,
    private val sdk: WhatsAppSdk
) {
    var lastSuccessfullyAddedStickersPack: String? = null

    fun addLocalStickersPack(
        stickersPackJson: String,
        onFailed: (stickersPackAddingError: Int, quarentileDays: String, bannedDaysLeft: String, bannedDays: String, bannedStartTimeStr: String, bannedEndDateStr: String) -> Unit,
        onWhatsAppIntentInitialized: (intent: Intent) -> Unit
    ) {
        // Settings are refreshed on every add so the SDK uses the storage link as it stands now,
        // not as it stood at an earlier call.
        updateConfigs()
        sdk.addLocalStickersPack(
            stickersPackJson,
            onFailed,
            onWhatsAppIntentInitialized
        )
    }

    fun addRemoteStickersPack(
        stickersPackJson: String,
        onFailed: (stickersPackAddingError: Int, quarentileDays: String, bannedDaysLeft: String, bannedDays: String, bannedStartTimeStr: String, bannedEndDateStr: String) -> Unit,
        onWhatsAppIntentInitialized: (intent: Intent) -> Unit
    ) {
        updateConfigs()
        sdk.addRemoteStickersPack(
            stickersPackJson,
            onFailed,
            onWhatsAppIntentInitialized
        )
    }

    fun isStickersPackAdded(stickersPackId: String): Boolean {
        return sdk.isStickersPackAdded(stickersPackId)
    }

    fun isWhatsAppInstalled(): Boolean {
        return sdk.isWhatsAppInstalled()
    }

    fun cancel() {
        sdk.cancel()
    }

    fun isCanceled(): Boolean {
        return sdk.isCanceled()
    }

    fun resetCancel() {
        sdk.resetCancel()
    }

    /**
     * The sticker base path is the last working storage link plus a fixed suffix, so a link value
     * "X" becomes "X/storage/stickers/webp".
     */
    private fun updateConfigs() {
        LogUtil.d(
            LogType.WhatsApp,
            "StorageLink: ${configService.lastStorageLinkWithSuccess}"
        )

        sdk.setConfigs(
            context.packageName,
            configService.lastStorageLinkWithSuccess + "/storage/stickers/webp",
            BuildConfigUtil.isDevMode()
        )
    }
}
