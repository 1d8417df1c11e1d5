/*
 * Holds one page of sticker packs plus page and pack totals, and lets it pass through an Android
 * Parcel. The parcel layout is the pack count, then each pack's own fields, then totalPages and
 * totalPacks. createFromParcel reads these back in exactly that order.
 */
package com.elrivik.maker.common.data.entities

import android.os.Parcel
import android.os.Parcelable

data class StickersPacks(
    val stickerPacks: List<StickersPack> = emptyList(),
    val totalPages: Int = 0,
    val totalPacks: Int = 0,
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<StickersPacks> {
        override fun createFromParcel(source: Parcel): StickersPacks {
            val stickerPacks = mutableListOf<StickersPack>()
            // The leading count says how many packs follow, and a count of 0 gives an empty list.
            repeat(source.readInt()) {
                stickerPacks += StickersPack.CREATOR.createFromParcel(source)
            }

            // Read after the packs to match writeToParcel, so reordering either side would misread
            // the totals.
            val totalPages = source.readInt()
            val totalPacks = source.readInt()

            return StickersPacks(stickerPacks, totalPages, totalPacks)
        }

        override fun newArray(size: Int): Array<StickersPacks?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many packs to read.
        dest.writeInt(stickerPacks.size)
        stickerPacks.forEach { pack ->
            pack.writeToParcel(dest, flags)
        }
        dest.writeInt(totalPages)
        dest.writeInt(totalPacks)
    }
}
