/*
 * Wraps clickable so that each click goes through the shared ClickHelper singleton, which drops
 * any click within 500 ms of the last handled one across every element using this modifier.
 */
package com.dalvero.stickermaker.common.ui.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Prevents double click blitz.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so recomposition reuses the same lambda until the callback changes.
    val clickOnce = remember(onClick) {
        {
            ClickHelper.getInstance().clickOnce(onClick)
        }
    }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClickLabel = null,
        role = null,
        onClick = clickOnce
    )
}
