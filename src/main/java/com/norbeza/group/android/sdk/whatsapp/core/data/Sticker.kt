/*
 * Holds one sticker's image file name, emoji list and content Uri, and carries them through a
 * Parcel so the sticker can pass between Android components.
 */
package com.norbeza.group.android.sdk.whatsapp.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Sticker(val imageFileName: String,
                   val emojis: List<String>,
                   val uri: Uri) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFileName)
        dest.writeStringList(emojis)
        dest.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        /**
         * Fields are read in the order writeToParcel wrote them, and each read uses !!, so a
         * parcel missing a value throws instead of giving null.
         */
        override fun createFromParcel(parcel: Parcel): Sticker =
            Sticker(parcel.readString()!!, parcel.createStringArrayList()!!,parcel.readParcelable<Uri>(Sticker::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
