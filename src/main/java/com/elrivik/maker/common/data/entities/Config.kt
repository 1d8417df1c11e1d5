/*
 * Carries string key-value settings and flattens them into an Android Parcel as a count followed
 * by alternating keys and values, which Creator reads back in that same order.
 */
package com.elrivik.maker.common.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Config(val configs: Map<String, String>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(configs.size)
        for ((key, value) in configs) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            val size = parcel.readInt()
            // Rebuilds into an insertion-ordered map sized up front, so entries keep the order
            // they were written in; a null key or value read back throws through the non-null
            // assertions.
            val configs = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                configs[parcel.readString()!!] = parcel.readString()!!
            }
            return Config(configs)
        }

        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Creator()
    }
}
