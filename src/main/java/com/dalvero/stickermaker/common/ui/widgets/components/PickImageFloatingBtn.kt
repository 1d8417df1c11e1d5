/*
 * Wraps a floating action button in the widgets theme, takes its size from the theme's dimensions,
 * and hands the caller's click handler straight to it; the button has a green background and an
 * empty content block.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
@Preview("PickImageFloatingBtn")
private fun PickImageFloatingBtnPreview(){
    PickImageFloatingBtn{

    }
}
@Composable
fun PickImageFloatingBtn( onClick : () ->Unit){
    CommonUiWidgetsTheme{
        // The white content colour applies to anything later placed inside the currently empty
        // content block.
        FloatingActionButton(
            onClick = onClick,
            modifier  = Modifier.size(LocalTheme.dimen.createStickerFloatingBtnSize),
            backgroundColor = green200,
            contentColor = Color.White,
        ){

        }
    }

}
