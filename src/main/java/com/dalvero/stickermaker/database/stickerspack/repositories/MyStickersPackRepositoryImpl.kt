/*
 * Implements the pack repository on top of a DAO, passing the "MY_PACK" tag with every count and
 * read. Each write first converts the domain pack to a storage entity on the computation
 * dispatcher, then hands that entity to the DAO on the caller's context. Reads go the other way,
 * turning DAO entities back into domain packs through the same injected mapper.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper
import com.dalvero.stickermaker.database.stickerspack.utils.mapToStickersPacks
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MyStickersPackRepositoryImpl @Inject constructor(
    private val stickersPackDao: StickersPackDao,
    private val dispatcherProvider: DispatcherProvider,
    private val stickersPackRoomMapper: StickersPackMapper
) : MyStickersPackRepository {

    /**
     * Uses mapToStickersPackEntityForInsert, while update and delete use mapToStickersPackEntity;
     * returns whatever Long the DAO insert gives back.
     */
    override suspend fun insertMyStickersPack(stickersPack: StickersPack): Long {
        val packEntity = withContext(dispatcherProvider.computation) {
            stickersPackRoomMapper.mapToStickersPackEntityForInsert(
                stickersPack
            )
        }
        return stickersPackDao.insert(packEntity)
    }

    override suspend fun deleteMyStickersPack(stickersPack: StickersPack) {
        val packEntity = withContext(dispatcherProvider.computation) {
            stickersPackRoomMapper.mapToStickersPackEntity(
                stickersPack
            )
        }
        stickersPackDao.delete(packEntity)
    }

    override suspend fun updateMyStickersPack(stickersPack: StickersPack) {
        val packEntity = withContext(dispatcherProvider.computation) {
            stickersPackRoomMapper.mapToStickersPackEntity(
                stickersPack
            )
        }
        stickersPackDao.update(packEntity)
    }

    override suspend fun countMyStickersPacks(): Int {
        return stickersPackDao.count(
            "MY_PACK"
        )
    }

    /**
     * distinctUntilChanged sits before map, so an emission equal to the previous list is dropped
     * without being mapped again; flowOn moves both the DAO collection and the mapping onto the
     * computation dispatcher.
     */
    override fun getMyStickersPacksFlow(pagination: Pagination): Flow<List<StickersPack>> {
        return stickersPackDao.getStickersPacksFlow(
            pagination.offset,
            pagination.limit,
            "MY_PACK"
        )
            .distinctUntilChanged()
            .map { list ->
            stickersPackRoomMapper.mapToStickersPacks(list)
        }.flowOn(dispatcherProvider.computation)
    }

    /**
     * Unlike the flow variant, this maps each entity on the caller's context without switching
     * dispatcher.
     */
    override suspend fun getMyStickersPacksList(pagination: Pagination): List<StickersPack> {
        return stickersPackDao.getStickersPacksList(
            pagination.offset,
            pagination.limit,
            "MY_PACK"
        ).map { stickersPackRoomMapper.mapToStickersPack(it) }
    }
}
