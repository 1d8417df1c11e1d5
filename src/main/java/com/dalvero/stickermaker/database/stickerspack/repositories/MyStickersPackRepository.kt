/*
 * Declares storage operations for sticker packs: insert, delete, update, count, and paginated
 * reads offered both as a stream and as a one-shot list.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.database.common.Pagination
import kotlinx.coroutines.flow.Flow

interface MyStickersPackRepository {
    suspend fun insertMyStickersPack(stickersPack: StickersPack): Long
    suspend fun deleteMyStickersPack(stickersPack: StickersPack)
    suspend fun updateMyStickersPack(stickersPack: StickersPack)
    suspend fun countMyStickersPacks(): Int
    /**
     * Returns a stream rather than a single snapshot; offset and limit from the pagination pick
     * the page.
     */
    fun getMyStickersPacksFlow(pagination: Pagination): Flow<List<StickersPack>>
    suspend fun getMyStickersPacksList(pagination: Pagination): List<StickersPack>
}
