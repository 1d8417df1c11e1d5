/*
 * Serializable record of one sticker; packs keep lists of these.
 */
package com.dalvero.stickermaker.database.stickerspack.entities

import kotlinx.serialization.Serializable

@Serializable
data class StickerEntity(val id: Int, val image: String, val type: String)
