/*
 * Describes one sticker image and derives its file paths: MY_PACK stickers use the stored image
 * path as is, while others get a fixed storage folder per format put in front of it. It is
 * Parcelable, writing id, image and type in that order for Creator to read back.
 */
package com.elrivik.maker.common.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Sticker(val id: Int = 0, var image: String = "", val type: String = "RECOMMENDED") : Parcelable {
    val link: String get() {
        return if (type == "MY_PACK") {
            image
        } else {
            "/storage/stickers/webp$image"
        }
    }

    val pngImage: String get() {
        // Every ".webp" in the name is swapped, e.g. "/cat.webp" gives "/cat.png"; a name without
        // ".webp" is returned unchanged.
        val result = image.replace(".webp", ".png")
        return result
    }

    val jpgLink: String get() {
        return if (type == "MY_PACK") {
            image
        } else {
            "/storage/stickers/jpg${getJpgImage()}"
        }
    }

    private fun getJpgImage(): String {
        val result = image.replace(".webp", ".jpg")
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = Creator()
    }
}
