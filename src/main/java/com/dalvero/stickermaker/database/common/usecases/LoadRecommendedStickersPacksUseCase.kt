/*
 * Forwards paged requests for recommended sticker packs to RecommendedStickersPackRepository and
 * returns its ResponseBody unchanged.
 */
package com.dalvero.stickermaker.database.common.usecases

import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPacks
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepository
import javax.inject.Inject

class LoadRecommendedStickersPacksUseCase @Inject constructor(
    private val recommendedStickersPackRepository: RecommendedStickersPackRepository
) {
    /**
     * By default this asks for eight packs per page with noCache false; how page and noCache are
     * interpreted is left to the repository.
     */
    suspend fun getRecommendedStickersPacksList(page: Int, limit: Int = 8, noCache: Boolean = false): ResponseBody<StickersPacks> {
        return recommendedStickersPackRepository.getRecommendedStickersPacksList(page, limit, noCache)
    }


}
