/*
 * Pairs a numeric id with an image name, parcels only those two fields, and builds a download
 * address from the configured storage prefix when it is asked for.
 */
package com.norbeza.group.android.sdk.whatsapp.core.data

import android.os.Parcel
import android.os.Parcelable

import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs

data class StickerDTO(val id: Int,
                      val image: String) : Parcelable {
    /**
     * This is built on every access and is never parcelled, so a rebuilt object uses the current
     * STORAGE_URI.
     */
    val link: String
        get() = "${MainConfigs.STORAGE_URI}$image"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<StickerDTO> {
        override fun createFromParcel(parcel: Parcel): StickerDTO =
            StickerDTO(parcel.readInt(),parcel.readString()!!)

        override fun newArray(size: Int): Array<StickerDTO?> = arrayOfNulls(size)
    }
}
