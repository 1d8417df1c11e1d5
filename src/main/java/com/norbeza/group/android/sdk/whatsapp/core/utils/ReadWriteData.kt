/*
 * Stores the list of sticker packs as JSON in shared preferences and builds on-disk paths for pack
 * images. Reads go through getStickersPacksSavedList, which restores Uri fields with
 * UriDeserializer. A write removes any pack with the same identifier, pads the new pack's stickers
 * to the minimum, and rewrites the whole list through writeStickersPacks with UriSerializer.
 * PreferenceManager.with must have run first.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

import android.content.Context
import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norbeza.group.android.sdk.whatsapp.R
import com.norbeza.group.android.sdk.whatsapp.core.data.StickerDTO
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.EMPTY_STRING
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.PACKAGES_KEY
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.PATH_DELIMITER
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.PNG_EXT
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys.TRAY_IMG_FIELD
import java.io.File
import java.lang.reflect.Type

object ReadWriteData {
    /**
     * Packs with fewer stickers than this are padded with the transparent image.
     */
    private const val MIN_STICKERS_SIZE = 3

    fun getStickersPacksSavedList(): MutableList<StickersPackDTO> {
        // A missing key gives an empty string, and Gson returns null for empty input, so the
        // fallback below yields an empty list.
        val stickerStr = PreferenceManager.get().getString(PACKAGES_KEY.value, EMPTY_STRING.value)
        val listType = object : TypeToken<List<StickersPackDTO>>() {}.type

        val possibleStickersList = GsonBuilder().registerTypeAdapter(
                Uri::class.java,
                UriDeserializer()).create().fromJson<ArrayList<StickersPackDTO>>(stickerStr, listType)
        return possibleStickersList ?: ArrayList()
    }

    fun writeLocalStickersPacks(context: Context, stickersPack: StickersPack): String {
        val stickersPacksList = getStickersPacksSavedList()
        val stickersPackDTO = StickersPackDTO(stickersPack)
        // Drops any stored pack with the same identifier, so saving a pack again replaces it
        // instead of adding a second copy.
        stickersPacksList.removeAll { it.identifier == stickersPack.identifier }
        stickersPackDTO.identifier = stickersPack.identifier
        // The tray icon is stored as a file Uri built from the pack's tray image path.
        val trayIconUri = Uri.fromFile(File(stickersPack.trayImageFile))
        stickersPackDTO.trayImageUri = trayIconUri

        val readyStickersPack = prepareStickers(context, stickersPack, stickersPackDTO)

        stickersPacksList.add(readyStickersPack)
        writeStickersPacks(stickersPacksList)
        return readyStickersPack.identifier
    }

    /**
     * Serialises the list it is given and overwrites the stored value without merging, so callers
     * must pass the complete list.
     */
    fun writeStickersPacks(stickersPacks: MutableList<StickersPackDTO>) {
        val itemType: Type = object : TypeToken<List<StickersPackDTO?>?>() {}.type

        val gson = GsonBuilder()
                .registerTypeAdapter(Uri::class.java, UriSerializer())
                .create()

        val packagesString = gson.toJson(stickersPacks, itemType)
        PreferenceManager.writeString(packagesString, PACKAGES_KEY.value)
    }

    /**
     * Adds the pack's stickers by position, then pads up to MIN_STICKERS_SIZE. For example, one
     * sticker gives iMinusSize 2, so the transparent image is added at indices 1 and 2. Packs with
     * three or more stickers are left as they are.
     */
    private fun prepareStickers(context: Context, stickersPack: StickersPack, stickersPackDTO: StickersPackDTO): StickersPackDTO {
        stickersPack.stickers.forEachIndexed { index: Int, sticker: StickerDTO ->
            stickersPackDTO.addSticker(index, File(sticker.image))
        }

        val size = stickersPackDTO.stickers.size
        var iMinusSize = 0
        if (size < MIN_STICKERS_SIZE) {
            iMinusSize = MIN_STICKERS_SIZE - stickersPackDTO.stickers.size
            for (i in 0 until iMinusSize) {
                stickersPackDTO.addSticker(size + i, File(getTransparentImgPath(context)))
            }
        }
        return stickersPackDTO
    }


    /**
     * Builds filesDir/packId-index.png; for example, pack "p1" with index "0" gives filesDir +
     * "/p1-0.png". The pack id is a file name prefix, not a subdirectory.
     */
    fun getStickerFile(context: Context, packId: String, index: String): File {
        return File(getStickerImgName(getStickersPackDirectory(context, packId), index))
    }

    /**
     * Uses the same naming with "trayimage" as the image id, giving filesDir/packId-trayimage.png.
     */
    fun getTrayImageFile(context: Context, packId: String): File {
        return File(getStickerImgName(getStickersPackDirectory(context, packId), TRAY_IMG_FIELD.value))
    }

    private fun getStickersPackDirectory(context: Context, id: String): String {
        return context.filesDir.path + PATH_DELIMITER.value + id
    }

    private fun getStickerImgName(packDir: String, imageId: String) = packDir + "-" + imageId + PNG_EXT.value

    /** The bundled transparent image, written once into the app's files, where the provider can open it. */
    private fun getTransparentImgPath(context: Context) = File(context.filesDir, "transparent_image.webp").apply {
        // An existing file is kept as it is, so later calls only return its path.
        if (!exists()) writeBytes(context.resources.openRawResource(R.drawable.transparent_image).use { it.readBytes() })
    }.path

}
