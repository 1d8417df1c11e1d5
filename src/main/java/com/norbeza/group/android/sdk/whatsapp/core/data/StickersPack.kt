/*
 * Describes a sticker pack with its title, identifier, tray image and StickerDTO entries, and
 * writes all of it to a Parcel by hand. Each sticker is written inline through StickerDTO's own
 * writeToParcel, after a count. CREATOR must read id, title, count, stickers, tray file and
 * identifier in exactly that order.
 */
package com.norbeza.group.android.sdk.whatsapp.core.data

import android.os.Parcel
import android.os.Parcelable

import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys

data class StickersPack(
    var id: Int = 0,
    val title: String = WhatsAppStringKeys.EMPTY_STRING.value,
    val stickers: List<StickerDTO> = ArrayList(),
    val trayImageFile: String = WhatsAppStringKeys.EMPTY_STRING.value,
    val identifier: String = WhatsAppStringKeys.EMPTY_STRING.value
) : Parcelable {
    // The stored tray image is served in webp form instead of png
    private val imgPath get() = trayImageFile.replace(WhatsAppStringKeys.PNG_EXT.value, WhatsAppStringKeys.WEBP_EXT.value)
    /**
     * When the tray file name contains the png extension value, this link points at the webp name
     * under STORAGE_URI; replace changes every match, not only a suffix.
     */
    val link: String
        get() = "${MainConfigs.STORAGE_URI}$imgPath"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(title)
            writeInt(stickers.size)
            stickers.forEach { it.writeToParcel(this, flags) }
            writeString(trayImageFile)
            writeString(identifier)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickersPack> {
        override fun createFromParcel(parcel: Parcel): StickersPack {
            val id = parcel.readInt()
            val title = parcel.readString()!!
            val stickers = mutableListOf<StickerDTO>()
            parcel.apply {
                // Reads the count written by writeToParcel, then calls StickerDTO.createFromParcel
                // that many times; a count of zero gives an empty list.
                repeat(readInt()){
                    stickers.add(StickerDTO.createFromParcel(parcel))
                }
            }
            return StickersPack(id,
                title,
                stickers,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StickersPack?> = arrayOfNulls(size)
    }
}
