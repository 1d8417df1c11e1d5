/*
 * Adds a header builder for lazy grids whose single item spans maxLineSpan, which is every column
 * of its line.
 */
package com.dalvero.stickermaker.feature.stickerspacks.common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

internal fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) =
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
