/*
 * Shows an indeterminate circular progress indicator in the theme's green, centred both ways
 * inside a row that fills all available space, inset by the theme's loading padding.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun LoadingSpinner(){
    // Filling the whole size is what lets the centre arrangement and alignment place the spinner
    // in the middle of its parent.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalTheme.dimen.loadingPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically)
    {
        CircularProgressIndicator(
            color =  green200,
        )
    }
}
