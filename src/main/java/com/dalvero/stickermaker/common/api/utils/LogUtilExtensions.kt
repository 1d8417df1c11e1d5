package com.dalvero.stickermaker.common.api.utils

import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

/**
 * The URL here is only for the log. It repeats the Retrofit base URL and is not derived from it.
 */
fun LogUtil.log(path: String, page: Int, limit: Int) {
    d(LogType.NetworkApi, "Get: https://api.service.example/v0/$path?page=$page&limit=$limit")
}

fun LogUtil.log(path: String) {
    d(LogType.NetworkApi, "Get: https://api.service.example/v0/$path")
}
