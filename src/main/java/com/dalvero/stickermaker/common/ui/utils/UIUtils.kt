/*
 * Context helpers show a short toast near the bottom of the screen and check for tablets, and a
 * grid helper adds an item that spans its whole row.
 */
package com.dalvero.stickermaker.common.ui.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import com.google.android.gms.common.util.DeviceProperties

fun Context.showNotification(@StringRes resId: Int, yOffset: Int = 100) {
    val message = getString(resId)
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    // Tablets double the offset, so the default 100 becomes 200.
    val offset = if (isTablet()) yOffset * 2 else yOffset
    toast.setGravity(Gravity.BOTTOM, 0, offset)
    toast.show()
}

fun Context.isTablet(): Boolean = DeviceProperties.isTablet(this)

fun LazyGridScope.centerItem(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan covers every column in the current line.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}
