/*
 * Holds a mutable pair of float coordinates, with y given first.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop

data class CropModel(var y: Float, var x: Float)
