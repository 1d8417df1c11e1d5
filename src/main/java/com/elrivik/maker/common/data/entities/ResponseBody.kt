/*
 * Wraps a typed response payload together with its status and message strings.
 */
package com.elrivik.maker.common.data.entities

data class ResponseBody<out T>(val status: String = "", val message: String = "", val data: T)
