/*
 * Wires the network stack for injection: an OkHttpClient built from a RequestInterceptor and, in
 * dev mode only, a body-level logging interceptor feeds a Gson-converting Retrofit, which
 * generates the NetworkApi that ApiRepository wraps. None of these providers has a scope
 * annotation, so Dagger runs them again for each place that injects their type.
 */
package com.dalvero.stickermaker.common.api.di

import android.content.Context
import com.dalvero.stickermaker.common.api.configs.RequestInterceptor
import com.dalvero.stickermaker.common.api.model.network.NetworkApi
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit Module
 */
@Module
class RetrofitModule {

    /**
     * Reads the base URL property when the Retrofit is built, so changing it later does not affect
     * an instance already created.
     */
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end with "/", so relative paths such as
        // "postcards/get-stickers" resolve under v0/. The system property stickermaker.api.url
        // points it elsewhere (e.g. at the stub server in stubs/).
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("stickermaker.api.url", "https://api.service.example/v0/"))
            .client(client)
            .build()
    }

    @Provides
    fun provideOkHttpClient(
        requestInterceptor: RequestInterceptor,
        httpLoggingInterceptor: Provider<HttpLoggingInterceptor>
    ): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // The logging interceptor comes through a Provider, so it is only constructed when dev
        // mode asks for it.
        if (BuildConfigUtil.isDevMode()) {
            builder.addInterceptor(httpLoggingInterceptor.get())
        }

        // OkHttp runs application interceptors in the order they were added, so the logging
        // interceptor sees the request before RequestInterceptor acts on it.
        return builder.addInterceptor(requestInterceptor).build()
    }

    @Provides
    fun provideRequestInterceptor(
        @ApplicationContext context: Context
    ): RequestInterceptor {
        return RequestInterceptor(
            context = context
        )
    }

    @Provides
    fun provideNetworkApi(retrofit: Retrofit): NetworkApi {
        return retrofit.create(NetworkApi::class.java)
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs the headers and full bodies of both requests and responses.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    @Provides
    fun provideApiRepository(
        api: NetworkApi,
    ): ApiRepository {
        return ApiRepository(
            api = api,
        )
    }
}
