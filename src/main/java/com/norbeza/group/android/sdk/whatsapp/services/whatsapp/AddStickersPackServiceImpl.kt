/*
 * Builds the WhatsApp add-pack intent from a stickers pack DTO and passes it to the caller. It
 * answers whether a pack is already added by delegating to a CheckStickersPackHelper built from
 * the given context. Cached packs are looked up by identifier in the list ReadWriteData returns.
 * Apart from the helper, the class keeps no state, so its methods can be called in any order.
 */
package com.norbeza.group.android.sdk.whatsapp.services.whatsapp

import android.content.Context
import android.content.Intent
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogType
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogUtil
import com.norbeza.group.android.sdk.whatsapp.core.utils.ReadWriteData
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys
import com.norbeza.group.android.sdk.whatsapp.services.whatsapp.helpers.CheckStickersPackHelper
import com.norbeza.group.android.sdk.whatsapp.services.whatsapp.helpers.CheckStickersPackHelperImpl

class AddStickersPackServiceImpl(context: Context) : AddStickersPackService {
    private val helper: CheckStickersPackHelper = CheckStickersPackHelperImpl(context)
    override fun addStickersPack(
        stickersPackDTO: StickersPackDTO,
        onWhatsAppIntentInitialized: (intent: Intent) -> Unit
    ) {
        val intent = Intent()
        intent.action = WhatsAppStringKeys.ACTION_ENABLE_STICKER_PACK.value
        intent.putExtra(
            WhatsAppStringKeys.EXTRA_STICKER_PACK_ID.value,
            stickersPackDTO.identifier
        )
        intent.putExtra(
            WhatsAppStringKeys.EXTRA_STICKER_PACK_AUTHORITY.value,
            MainConfigs.CONTENT_PROVIDER_AUTHORITY
        )
        intent.putExtra(
            WhatsAppStringKeys.STICKER_PACK_NAME_IN_QUERY.value,
            stickersPackDTO.name
        )
        LogUtil.log(
            LogType.ADD_STICKERS_PACK_TO_WHATSAPP,
            "Initialize",
            stickersPackDTO.identifier
        )
        // Nothing is launched here; the callback receives the finished intent and starts it
        // however it needs.
        onWhatsAppIntentInitialized(intent)
    }

    /**
     * Returns false when neither WhatsApp variant is installed. Otherwise both whitelist checks
     * run, and each returns true for a variant that is not installed, so the AND requires the pack
     * in every installed variant. Example: the consumer app is installed and whitelists the pack
     * and SMB is absent, giving true && true = true.
     */
    override fun isStickersPackAdded(stickersPackId: String): Boolean {
        val isWhatsappConsumerInstalled = helper.isWhatsAppConsumerAppInstalled()
        return if (isWhatsappConsumerInstalled || helper.isWhatsAppSmbAppInstalled()) {
            val whatsappConsumerContainsStickerPack =
                helper.isStickerPackWhitelistedInWhatsAppConsumer(stickersPackId)
            val whatsAppSmbContainsStickerPack =
                helper.isStickerPackWhitelistedInWhatsAppSmb(stickersPackId)
            whatsappConsumerContainsStickerPack && whatsAppSmbContainsStickerPack
        } else {
            false
        }
    }

    /**
     * Checks only the consumer app, not the SMB variant.
     */
    override fun isWhatsAppInstalled(): Boolean {
        return helper.isWhatsAppConsumerAppInstalled()
    }

    /**
     * Returns null when no saved pack has a matching identifier; otherwise the first match wins.
     */
    override fun getStickersPackFromCache(stickersPackId: String): StickersPackDTO? =
        ReadWriteData.getStickersPacksSavedList().find { it.identifier == stickersPackId }

}
