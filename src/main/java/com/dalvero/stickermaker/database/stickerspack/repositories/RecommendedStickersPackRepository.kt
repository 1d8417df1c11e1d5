/*
 * Declares a store for recommended sticker packs that can insert packs, read one page of them, and
 * clear them.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.entities.StickersPacks

interface RecommendedStickersPackRepository {
    suspend fun insertRecommendedStickersPacks(stickersPacks: List<StickersPack>)
    /**
     * The default page size is 8, and the cache is used by default.
     */
    suspend fun getRecommendedStickersPacksList(page:Int,limit: Int = 8, noCache: Boolean = false): ResponseBody<StickersPacks>
    suspend fun deleteAll()
}
