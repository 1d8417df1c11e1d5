/*
 * Categories attached to download errors, each carrying an HTTP-style numeric code.
 */
package com.dalvero.stickermaker.core.services.download.utils

enum class HttpStatus(val code: Int) {
    ERROR(500),
    NO_INTERNET_CONNECTION(502),
}
