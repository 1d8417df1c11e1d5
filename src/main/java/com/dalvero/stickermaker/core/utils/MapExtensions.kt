/*
 * Converts a map with String keys into a Bundle of its pairs.
 */
package com.dalvero.stickermaker.core.utils

import android.os.Bundle

import androidx.core.os.bundleOf

fun <T> Map<String, T?>.toBundle(): Bundle {
    return bundleOf(*map { it.toPair() }.toTypedArray())
}
