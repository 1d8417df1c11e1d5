/*
 * An OkHttp interceptor that attaches a common header set to every request before passing it down
 * the chain. The fixed headers come from HttpHeader. Language, millisecond timestamp, default time
 * zone id and app version name are computed on each call.
 */
package com.dalvero.stickermaker.common.api.configs

import android.content.Context
import android.content.pm.PackageManager
import com.dalvero.stickermaker.core.services.configs.ConfigService
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor
@Inject constructor(
    private val context: Context,
) : Interceptor {
    // The API expects "sp" instead of "es" for Spanish
    private fun getApiLangField() = ConfigService.Headers.appLang.lowercase()
        .replace("es", "sp")

    // addHeader appends, so a header the request already carries is sent twice.
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader(HttpHeader.LANGUAGE.key, getApiLangField())
            .addHeader(HttpHeader.CONTENT_TYPE.key, HttpHeader.CONTENT_TYPE.value)
            .addHeader(HttpHeader.TOKEN.key, HttpHeader.TOKEN.value)
            .addHeader(HttpHeader.APP_TYPE.key, HttpHeader.APP_TYPE.value)
            .addHeader(HttpHeader.APP_NAME.key, HttpHeader.APP_NAME.value)
            .addHeader(HttpHeader.TIMESTAMP.key, getTimestampDate())
            .addHeader(HttpHeader.TIME_ZONE.key, getTimeZone())
            .addHeader(HttpHeader.APP_VERSION.key, getVersionName())
            .build()
        return chain.proceed(newRequest)
    }

    private fun getTimestampDate(): String {
        // Epoch milliseconds as decimal text, read fresh for each request.
        return System.currentTimeMillis().toString()
    }

    private fun getTimeZone(): String {
        return TimeZone.getDefault().id
    }

    private fun getVersionName(): String {
        // If the own package is not found, the header is sent with an empty value.
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
