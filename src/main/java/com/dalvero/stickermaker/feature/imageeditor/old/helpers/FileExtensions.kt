/*
 * Deletes a file only if it exists, ignoring whether deletion succeeded.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.helpers

import java.io.File

fun File.safeDelete() {
    if (this.exists())
        this.delete()
}
