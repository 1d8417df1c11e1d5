/*
 * Serves recommended sticker packs page by page from the local database, falling back to the API
 * and storing what it returns. Rows are tagged "RECOMMENDED" in the DAO. totalPages is kept in
 * memory from the last API response, because the database holds only the packs.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.entities.StickersPacks
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao
import com.dalvero.stickermaker.database.stickerspack.entities.StickersPackEntity
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RecommendedStickersPackRepositoryImpl @Inject constructor(
    private val stickersPackDao: StickersPackDao,
    private val dispatcherProvider: DispatcherProvider,
    private val stickersPackRoomMapper: StickersPackMapper,
    private val apiRepository: ApiRepository
) : RecommendedStickersPackRepository {

    /**
     * Starts at 1 and changes only after an API fetch, so cached pages report the last fetched
     * total, or 1 if this instance has not fetched yet.
     */
    private var totalPages: Int = 1

    override suspend fun insertRecommendedStickersPacks(stickersPacks: List<StickersPack>) {
        for (stickersPack in stickersPacks) {
            // Each pack is mapped on the computation dispatcher, then inserted on the caller's
            // context, one at a time in list order.
            withContext(dispatcherProvider.computation) {
                stickersPackRoomMapper.mapToStickersPackEntityForInsert(stickersPack)
            }.also {
                stickersPackDao.insert(stickersPackEntity = it)
            }
        }
    }

    override suspend fun getRecommendedStickersPacksList(
        page:Int,
        limit: Int, noCache: Boolean
    ): ResponseBody<StickersPacks> {
        // Serve the cached page when present, otherwise fetch it from the API and cache it
        return if (noCache) {
            // noCache clears every recommended row and yields an empty list, which forces the API
            // branch below.
            emptyList<StickersPackEntity>().also {
                deleteAll()
            }
        } else {
            // The offset is (page-1)*limit, so page 3 with a limit of 8 skips 16 rows.
            stickersPackDao.getStickersPacksListOrderAsc((page-1)*limit, limit, "RECOMMENDED")
        }.let {
            return if (it.isNotEmpty()) {
                val count = stickersPackDao.count("RECOMMENDED")
                val data = it.map { stickersPackRoomMapper.mapToStickersPack(it) }
                ResponseBody(
                    "Success",
                    data=  StickersPacks(data,totalPages, totalPacks = count)
                )
            } else {
                val responseResult = apiRepository.getStickersPacks(page,limit)
                totalPages = responseResult.data.totalPages
                insertRecommendedStickersPacks(responseResult.data.stickerPacks)
                // The API response is returned as it came, not read back from the rows just
                // inserted.
                responseResult
            }
        }
    }

    override suspend fun deleteAll() {
        stickersPackDao.deleteAll(type="RECOMMENDED")
    }

}
