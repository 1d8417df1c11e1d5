/*
 * Pairs two error states with HTTP codes: a general error is 500 and no internet connection is
 * 502.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

const val ERROR_CODE_500 = 500
const val ERROR_CODE_502 = 502

enum class HttpStatus(val code: Int) {
    ERROR(ERROR_CODE_500),
    NO_INTERNET_CONNECTION(ERROR_CODE_502)
}
