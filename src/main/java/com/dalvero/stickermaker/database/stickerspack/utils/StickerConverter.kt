/*
 * Lets Room store a list of sticker entities in one column by writing it to JSON with Gson and
 * reading it back as an ArrayList.
 */
package com.dalvero.stickermaker.database.stickerspack.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvero.stickermaker.database.stickerspack.entities.StickerEntity

class StickerConverter {

    @TypeConverter
    fun fromSticker(stickerEntities: List<StickerEntity>): String {
        val gson = Gson()
        return gson.toJson(stickerEntities)
    }

    @TypeConverter
    fun toSticker(json: String): List<StickerEntity> {
        val gson = Gson()
        // The TypeToken keeps the element type at run time, so Gson builds StickerEntity objects
        // rather than generic maps.
        val type = object : TypeToken<ArrayList<StickerEntity>>() {}.type
        // Gson returns null for empty input, so an empty list is returned instead.
        return gson.fromJson(json, type) ?: ArrayList()
    }
}
