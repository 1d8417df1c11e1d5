/*
 * Bitmap, File and String helpers for storing and finding images. saveAsJPG compresses a bitmap to
 * JPEG at QUALITY. Below Android Q it writes a file in the app's external Pictures folder and
 * returns its absolute path. From Q on it inserts a MediaStore entry and returns the content URI
 * as a string. fileToUri turns a File into a content URI through the app's FileProvider. toFile
 * turns a path or file URI string back into a File. bitmapWithWhiteBackground lays a bitmap over
 * an opaque white canvas of the same size.
 */
package com.dalvero.stickermaker.core.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

const val QUALITY = 90


/**
 * File to his uri
 * */
fun File.fileToUri(context: Context): Uri {
    // The authority is the package name plus ".fileprovider". FileProvider throws
    // IllegalArgumentException if no provider with that authority covers this file's path.
    return FileProvider.getUriForFile(
        context, context.packageName + ".fileprovider",
        this
    )
}


/**
 * Save an image as a JPG in to storage
 * */
fun Bitmap.saveAsJPG(filename: String, context: Context): String {
    val filenameWithExt = filename + Constants.JPG_EXT
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val image = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            filenameWithExt
        )
        // use closes the stream even when compress throws.
        FileOutputStream(image).use { fos ->
            compress(Bitmap.CompressFormat.JPEG, QUALITY, fos)
        }
        image.absolutePath
    } else {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filenameWithExt)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpg")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // IS_PENDING set to 1 hides the new entry from other apps until it is reset to 0 after
        // writing.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val resolver = context.contentResolver
        var importUri: Uri? = null
        // insert returns null on failure; the let blocks below then skip both the write and the
        // update.
        importUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        importUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { fos ->
                compress(Bitmap.CompressFormat.JPEG, QUALITY, fos)
            }
        }
        // The values are cleared so that the update changes only IS_PENDING, not the name, type or
        // path.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        importUri?.let { uri ->
            resolver.update(uri, contentValues, null, null)
        }
        return importUri.toString()
    }
}

/**
 * Receive a link and returns his File
 * @return File
 * */
fun String.toFile() = toUri().path?.let { File(it) }

fun Bitmap.bitmapWithWhiteBackground(): Bitmap {
    // The copy keeps the source's width, height and config; !! throws if the config is null.
    val copy = Bitmap.createBitmap(this.width, this.height, this.config!!)
    val canvas = Canvas(copy)
    canvas.drawColor(Color.WHITE)
    // Drawn at the origin on a canvas of equal size, the source covers it exactly, so transparent
    // pixels show the white beneath.
    canvas.drawBitmap(this, 0f, 0f, null)
    val stream = ByteArrayOutputStream()
    copy.compress(Bitmap.CompressFormat.PNG, QUALITY, stream)

    return copy
}
