/*
 * Declares the HTTP endpoints that Retrofit implements; paths are relative to the base URL set in
 * RetrofitModule, and each call suspends until the Gson-parsed ResponseBody is ready.
 */
package com.dalvero.stickermaker.common.api.model.network

import com.elrivik.maker.common.data.entities.Config
import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPacks
import retrofit2.http.GET
import retrofit2.http.Query

interface NetworkApi {

    /**
     * page and limit go out as query parameters, so page 2 with limit 8 requests
     * postcards/get-stickers?page=2&limit=8.
     */
    @GET("postcards/get-stickers")
    suspend fun getStickersPacks(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ResponseBody<StickersPacks>

    @GET("configs/android/phone")
    suspend fun getConfigs(): ResponseBody<Config>
}
