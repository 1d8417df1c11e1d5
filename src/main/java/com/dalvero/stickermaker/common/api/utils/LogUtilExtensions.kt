package com.dalvero.stickermaker.common.api.utils

import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

/**
 * The URL here is only for the log. It repeats the Retrofit base URL, read from the same setting.
 */
fun LogUtil.log(path: String, page: Int, limit: Int) {
    d(LogType.NetworkApi, "Get: ${System.getProperty("stickermaker.api.url", "https://api.service.example/v0/")}$path?page=$page&limit=$limit")
}

fun LogUtil.log(path: String) {
    d(LogType.NetworkApi, "Get: ${System.getProperty("stickermaker.api.url", "https://api.service.example/v0/")}$path")
}
