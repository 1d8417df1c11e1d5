/*
 * Serializes a StickersPack to JSON with a new Gson instance.
 */
package com.elrivik.maker.common.data.utils

import com.google.gson.Gson
import com.elrivik.maker.common.data.entities.StickersPack

fun StickersPack.toStringJson(): String = Gson().toJson(this)
