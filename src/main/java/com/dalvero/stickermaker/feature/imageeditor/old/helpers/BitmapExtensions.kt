package com.dalvero.stickermaker.feature.imageeditor.old.helpers

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the bitmap into [file] (its folder is made if missing) and returns that file.
 */
@Throws(IOException::class)
fun Bitmap.saveInFile(file: File, format: Bitmap.CompressFormat, quality: Int): File {
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { out ->
        if (!compress(format, quality, out)) throw IOException("Bitmap not written to $file")
    }
    return file
}
