/*
 * Fronts NetworkApi for callers: each method first writes a debug log line naming the endpoint
 * path, then delegates to the matching API call and returns its result unchanged.
 */
package com.dalvero.stickermaker.common.api.model.repository

import com.elrivik.maker.common.data.entities.Config
import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPacks
import com.dalvero.stickermaker.common.api.model.network.NetworkApi
import com.dalvero.stickermaker.common.api.utils.log
import com.dalvero.stickermaker.core.utils.log.LogUtil
import javax.inject.Inject

/**
 * API repository implementation
 */
class ApiRepository @Inject constructor(
    private val api: NetworkApi,
) {

    /**
     * limit is 8 when callers omit it; any exception from the API call reaches the caller, because
     * nothing here catches it.
     */
    suspend fun getStickersPacks(page: Int, limit: Int = 8) : ResponseBody<StickersPacks> {
        LogUtil.log(
            path = "postcards/get-stickers",
            page = page,
            limit = limit,
        )
        return api.getStickersPacks(page, limit)
    }

    suspend fun getConfigs(): ResponseBody<Config> {
        LogUtil.log(
            path = "configs/android/phone",
        )

        return api.getConfigs()
    }
}
