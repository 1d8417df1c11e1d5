/*
 * Holds a sticker pack with its stickers and WhatsApp-added flag, and moves it through an Android
 * Parcel. writeToParcel and Creator must handle fields in the same order, with the stickers
 * written after their count in Sticker's own parcel format. Copy constructors build packs from
 * existing ones, and small helpers flag the pack as added, fetch a sticker without throwing and
 * test for a zero id.
 */
package com.elrivik.maker.common.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.dalvero.stickermaker.core.utils.StickersPackActionType

data class StickersPack(var id: Long = 0L,
                        var title: String = "",
                        var stickers: MutableList<Sticker> = mutableListOf(),
                        var type: String = "RECOMMENDED",
                        var trayImageFile: String = "",
                        var identifier: String = "",
                        var isAddedToWhatsApp: Boolean = false,
                        var openedBy: StickersPackActionType = StickersPackActionType.VIEW_STICKERS_PACK,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        // The count comes before the stickers so createFromParcel knows how many Sticker records
        // to read.
        dest.writeInt(stickers.size)
        stickers.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(type)
        dest.writeString(trayImageFile)
        dest.writeString(identifier)
        dest.writeInt(if (isAddedToWhatsApp) 1 else 0)
        // Stored by enum name; valueOf on read throws if the name is not a StickersPackActionType
        // constant.
        dest.writeString(openedBy.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StickersPack> {
        override fun createFromParcel(parcel: Parcel): StickersPack {
            return StickersPack(
                parcel.readLong(),
                parcel.readString()!!,
                mutableListOf<Sticker>().apply {
                    // The count is read inside this argument, and Kotlin evaluates arguments left
                    // to right, so it falls between title and type as in the write order.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(Sticker.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                StickersPackActionType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<StickersPack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickersPack> = Creator()
    }

    /**
     * Copies every field but the sticker list, and uses the given list directly rather than a
     * copy.
     */
    constructor(stickersPack: StickersPack, stickers: MutableList<Sticker>) : this(
        id = stickersPack.id,
        title = stickersPack.title,
        stickers = stickers,
        type = stickersPack.type,
        trayImageFile = stickersPack.trayImageFile,
        identifier = stickersPack.identifier,
        isAddedToWhatsApp = stickersPack.isAddedToWhatsApp,
        openedBy = stickersPack.openedBy,
    )

    /**
     * A shallow copy: the new pack shares the same stickers list object, so changes made to it
     * show up in both packs.
     */
    constructor(stickersPack: StickersPack) : this(
        id = stickersPack.id,
        title = stickersPack.title,
        stickers = stickersPack.stickers,
        type = stickersPack.type,
        trayImageFile = stickersPack.trayImageFile,
        identifier = stickersPack.identifier,
        isAddedToWhatsApp = stickersPack.isAddedToWhatsApp,
        openedBy = stickersPack.openedBy,
    )

    fun update(lastAddedStickersPackIntoWhatsApp: String?) {
        // This only ever sets the flag to true; a null or different identifier leaves it
        // unchanged.
        if (identifier == lastAddedStickersPackIntoWhatsApp) {
            isAddedToWhatsApp = true
        }
    }

    fun getSticker(index: Int): Sticker {
        // An index out of range, or any index on an empty list, gives a default Sticker, e.g.
        // index 3 on a 3-item list.
        return if (stickers.isNotEmpty() && index in stickers.indices) {
            stickers[index]
        } else {
            Sticker()
        }
    }

    fun getLink(): String {
        return "/storage/stickers/webp${trayImageFile}"
    }

    fun isNew(): Boolean {
        return id == 0L
    }
}
