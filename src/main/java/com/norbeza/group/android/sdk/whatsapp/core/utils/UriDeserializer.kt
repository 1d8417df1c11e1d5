/*
 * Turns a JSON element back into a Uri by taking its JSON text, removing every double quote and
 * parsing the result. ReadWriteData registers it to read the Uri fields that UriSerializer wrote.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UriDeserializer : JsonDeserializer<Uri> {
    override fun deserialize(src: JsonElement, srcType: Type, context: JsonDeserializationContext): Uri {
        val json = src.toString();
        return Uri.parse(json.replace("\"", ""))
    }
}
