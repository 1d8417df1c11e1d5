/*
 * Implements the SDK by parsing the pack JSON with Gson and handing a pack to
 * AddStickersPackService, which turns it into a WhatsApp Intent for the caller. A remote pack that
 * is not found in that service's cache goes through DownloadService first, and the downloaded
 * result is added only if no cancel happened meanwhile. A local pack is written through
 * ReadWriteData and then looked up in the cache under the identifier that write returns.
 * Configuration goes to the process-wide MainConfigs object, and the canceled flag is shared by
 * the add, cancel and reset calls.
 */
package com.norbeza.group.android.sdk.whatsapp

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.utils.ReadWriteData
import com.norbeza.group.android.sdk.whatsapp.services.download.DownloadService
import com.norbeza.group.android.sdk.whatsapp.services.download.DownloadServiceImpl
import com.norbeza.group.android.sdk.whatsapp.services.whatsapp.AddStickersPackService
import com.norbeza.group.android.sdk.whatsapp.services.whatsapp.AddStickersPackServiceImpl

import kotlinx.coroutines.CoroutineDispatcher

internal class WhatsAppSdkImpl(
    val context: Context,
    dispatcher: CoroutineDispatcher
) : WhatsAppSdk {

    /**
     * Both services are built once at construction and share the same context; only the download
     * service receives the dispatcher.
     */
    private val downloadService: DownloadService = DownloadServiceImpl(
        context = context,
        dispatcher = dispatcher
    )

    private val whatsAppService: AddStickersPackService = AddStickersPackServiceImpl(context)

    override fun setConfigs(
        packageId: String,
        storageUri: String,
        verboseLogging: Boolean
    ) {
        // These are global fields on a singleton, so every SDK instance and the content provider
        // see the values from the most recent call.
        MainConfigs.PACKAGE_ID = packageId
        MainConfigs.STORAGE_URI = storageUri
        MainConfigs.VERBOSE_LOGGING = verboseLogging
    }

    /**
     * Set by cancel() and cleared at the start of each add call; the download success callback
     * reads it to decide whether to add the pack.
     */
    private var canceled = false

    override fun addRemoteStickersPack(
        stickersPackJson: String,
        onFailed: (Int, String, String, String, String, String) -> Unit,
        onWhatsAppIntentInitialized: (Intent) -> Unit
    ) {
        // Clearing first keeps a cancel issued for an earlier request from suppressing this one.
        resetCancel()
        // Malformed JSON makes Gson throw here, before any cache lookup or download starts.
        val stickerPack = Gson().fromJson(stickersPackJson, StickersPack::class.java)
        // A cache hit skips the download entirely, so on that path onFailed is never invoked.
        val cachedStickersPack = whatsAppService.getStickersPackFromCache(stickerPack.identifier)

        if (cachedStickersPack != null) {
            whatsAppService.addStickersPack(cachedStickersPack, onWhatsAppIntentInitialized)
        } else {
            // The failure lambda forwards all six values unchanged except the status, which is
            // reduced to its numeric code, so a status whose code is 404 reaches the caller as
            // 404.
            downloadService.downloadStickersPack(
                stickersPack = stickerPack,
                onFailed = { httpStatus, message, storageLink, type, id, link ->
                    onFailed.invoke(
                        httpStatus.code,
                        message,
                        storageLink,
                        type,
                        id,
                        link
                    )
                },
                onSuccess = {
                    if (!canceled) {
                        // Runs only when cancel() was not called between the start of this request
                        // and the end of the download; otherwise the downloaded pack is dropped
                        // and no Intent is delivered.
                        whatsAppService.addStickersPack(
                            stickersPackDTO = it,
                            onWhatsAppIntentInitialized = onWhatsAppIntentInitialized
                        )

                    }
                }
            )
        }
    }

    override fun addLocalStickersPack(
        stickersPackJson: String,
        onFailed: (Int, String, String, String, String, String) -> Unit,
        onWhatsAppIntentInitialized: (Intent) -> Unit
    ) {
        resetCancel()
        val stickerPack = Gson().fromJson(stickersPackJson, StickersPack::class.java)
        // The cache lookup below uses the identifier returned by this write, not the one read from
        // the JSON.
        val stickerPackIdentifier = ReadWriteData.writeLocalStickersPacks(
            context = context,
            stickersPack = stickerPack
        )
        val cachedStickersPack = whatsAppService.getStickersPackFromCache(stickerPackIdentifier)

        // If the lookup returns null, the method returns without calling either callback.
        if (cachedStickersPack != null) {
            whatsAppService.addStickersPack(cachedStickersPack, onWhatsAppIntentInitialized)
        }
    }

    override fun isStickersPackAdded(stickersPackId: String): Boolean {
        return whatsAppService.isStickersPackAdded(stickersPackId)
    }

    override fun isWhatsAppInstalled(): Boolean {
        return whatsAppService.isWhatsAppInstalled()
    }

    override fun cancel() {
        // The running download is cancelled before the flag is set, and the flag then blocks a
        // success callback that arrives late.
        downloadService.cancel()
        canceled = true
    }

    /**
     * Stays true until resetCancel or the next add call clears it.
     */
    override fun isCanceled() = canceled

    override fun resetCancel() {
        canceled = false
    }
}
