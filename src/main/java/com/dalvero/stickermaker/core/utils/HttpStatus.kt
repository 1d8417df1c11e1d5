/*
 * Enum pairing HTTP status names with their numeric codes.
 */
package com.dalvero.stickermaker.core.utils

enum class HttpStatus(val code: Int) {
    NO_INTERNET_CONNECTION(502)
}
