/*
 * Immutable box given by left, top, width and height as floats.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.helpers.dto

data class StickerBoundingBox(val left: Float, val top: Float, val width: Float, val height: Float)
