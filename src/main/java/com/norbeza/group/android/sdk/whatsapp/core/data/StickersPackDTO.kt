/*
 * Holds one sticker pack's metadata and its sticker list so it can be passed between Android
 * components as a Parcelable. A pack can be built straight from a StickersPack with fixed
 * defaults, and is then filled through setTryImage and addSticker. writeToParcel and
 * createFromParcel must handle the same fields in the same order, or reading back will shift
 * values into the wrong fields.
 */
package com.norbeza.group.android.sdk.whatsapp.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys
import java.io.File

data class StickersPackDTO(
    var trayImageUri: Uri,
    var identifier: String,
    var name: String,
    var publisher: String,
    var trayImageFile: String = WhatsAppStringKeys.TRAY_IMG_FIELD.value,
    var publisherEmail: String = WhatsAppStringKeys.EMPTY_STRING.value,
    var publisherWebsite: String = WhatsAppStringKeys.EMPTY_STRING.value,
    var privacyPolicyWebsite: String = WhatsAppStringKeys.EMPTY_STRING.value,
    var licenseAgreementWebsite: String = WhatsAppStringKeys.EMPTY_STRING.value,
    var stickers: MutableList<Sticker> = mutableListOf(),
    var androidPlayStoreLink: String,
    var isWhitelisted: Boolean = false
) : Parcelable {

    /**
     * Starts with Uri.EMPTY as the tray image until setTryImage replaces it, and with no stickers.
     * It is marked whitelisted. The store link is the Google Play URL prefix joined directly to
     * MainConfigs.PACKAGE_ID.
     */
    constructor(stickersPack: StickersPack) : this(
        trayImageUri = Uri.EMPTY,
        identifier = stickersPack.identifier,
        name = stickersPack.title,
        publisher = WhatsAppStringKeys.OOK_GROUP_FIELD.value,
        trayImageFile = WhatsAppStringKeys.TRAY_IMG_FIELD.value,
        publisherEmail = WhatsAppStringKeys.EMPTY_STRING.value,
        publisherWebsite = WhatsAppStringKeys.EMPTY_STRING.value,
        privacyPolicyWebsite = WhatsAppStringKeys.EMPTY_STRING.value,
        licenseAgreementWebsite = WhatsAppStringKeys.EMPTY_STRING.value,
        stickers = mutableListOf(),
        androidPlayStoreLink =
            "${WhatsAppStringKeys.GOOGLE_PLAY_URL.value}${MainConfigs.PACKAGE_ID}",
        isWhitelisted = true
    )

    fun addSticker(
        index: Int,
        file: File
    ) {
        stickers.add(Sticker(index.toString(), emptyList(), Uri.fromFile(file)))
    }

    fun setTryImage(file: File) {
        trayImageUri = Uri.fromFile(file)
    }

    /**
     * Linear scan that returns the first sticker whose imageFileName matches, so with duplicates
     * only the earliest counts. It returns null when nothing matches or the list is empty.
     */
    fun getStickerByFileName(fileName: String): Sticker? {
        for (sticker in stickers) {
            if (sticker.imageFileName == fileName) {
                return sticker
            }
        }
        return null
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelable(trayImageUri, flags)
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(trayImageFile)
        dest.writeString(publisherEmail)
        dest.writeString(publisherWebsite)
        dest.writeString(privacyPolicyWebsite)
        dest.writeString(licenseAgreementWebsite)
        // The count is written before the stickers so the reader knows how many Sticker records to
        // read back.
        dest.writeInt(stickers.size)
        stickers.forEach { sticker: Sticker ->
            sticker.writeToParcel(dest, flags)
        }
        dest.writeString(androidPlayStoreLink)
        // Parcel has no boolean write here, so the flag is stored as 1 for true and 0 for false.
        dest.writeInt(if (isWhitelisted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickersPackDTO> {
        override fun createFromParcel(parcel: Parcel): StickersPackDTO {
            // Reads values in exactly the write order. Each !! throws NullPointerException if a
            // null string or Uri was stored.
            return StickersPackDTO(
                parcel.readParcelable<Uri>(StickersPackDTO::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.let { filesParcel ->
                    val size = filesParcel.readInt()
                    val list = mutableListOf<Sticker>()
                    // When size is 0 the range is empty and an empty list comes back.
                    for (i in 0..<size) {
                        list.add(Sticker.createFromParcel(filesParcel))
                    }
                    list
                },
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickersPackDTO?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }

}
