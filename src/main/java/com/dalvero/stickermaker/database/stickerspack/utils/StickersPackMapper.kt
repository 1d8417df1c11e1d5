/*
 * Converts stickers packs between the domain model and the Room entity in both directions, copying
 * each field and rebuilding every sticker one by one. The insert variant leaves the entity id at
 * its constructor default, while the other copies the model id onto the entity. Reading an entity
 * back turns a null id into 0. The plural extension in the same package builds on
 * mapToStickersPack.
 */
package com.dalvero.stickermaker.database.stickerspack.utils

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.database.stickerspack.entities.StickerEntity
import com.dalvero.stickermaker.database.stickerspack.entities.StickersPackEntity
import javax.inject.Inject

class StickersPackMapper @Inject constructor() {

    /**
     * Convert StickersPack model to StickersPackEntity for database insertion (id left at its default)
     */
    fun mapToStickersPackEntityForInsert(stickersPack: StickersPack): StickersPackEntity {
        // Title becomes name and trayImageFile becomes trayImagePath; the reverse mapping swaps
        // them back.
        return StickersPackEntity(
            name = stickersPack.title,
            stickerEntities = toStickerEntity(stickersPack.stickers),
            type = stickersPack.type,
            identifier = stickersPack.identifier,
            trayImagePath = stickersPack.trayImageFile
        )
    }

    /**
     * Convert StickersPack model to StickersPackEntity for database operations (preserves id)
     */
    fun mapToStickersPackEntity(stickersPack: StickersPack): StickersPackEntity {
        return StickersPackEntity(
            id = stickersPack.id,
            name = stickersPack.title,
            stickerEntities = toStickerEntity(stickersPack.stickers),
            type = stickersPack.type,
            identifier = stickersPack.identifier,
            trayImagePath = stickersPack.trayImageFile
        )
    }

    /**
     * Stickers keep their order and only id, image and type are carried over; an empty list gives
     * an empty list.
     */
    private fun toStickerEntity(stickers: List<Sticker>): List<StickerEntity> {
        return stickers.map {
            StickerEntity(
                id = it.id,
                image = it.image,
                type = it.type
            )
        }
    }

    /**
     * Convert StickersPackEntity to StickersPack model
     */
    fun mapToStickersPack(databaseStickersPack: StickersPackEntity): StickersPack {
        // The model id is non-null here, so a missing entity id is reported as 0.
        return StickersPack(
            id = databaseStickersPack.id ?: 0, // Handle null ID
            title = databaseStickersPack.name,
            stickers = toSticker(databaseStickersPack.stickerEntities),
            type = databaseStickersPack.type,
            trayImageFile = databaseStickersPack.trayImagePath,
            identifier = databaseStickersPack.identifier,
        )
    }

    /**
     * The result is a new mutable list, so edits to it do not change the entity's sticker list.
     */
    private fun toSticker(stickerEntities: List<StickerEntity>): MutableList<Sticker> {
        return stickerEntities.map {
            Sticker(
                id = it.id,
                image = it.image,
                type = it.type
            )
        }.toMutableList()
    }
}
