/*
 * Keeps spacing4 in snapshot state so readers recompose when it changes; only this class can
 * assign it.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spaces(initialSpacing4: Dp = 4.dp) {
    var spacing4: Dp by mutableStateOf<Dp>(initialSpacing4)
        private set

}
