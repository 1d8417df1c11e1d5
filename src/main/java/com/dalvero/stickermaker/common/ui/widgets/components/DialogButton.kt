/*
 * Draws a flat Material button inside a Row with the given colors, corner radius, height and
 * label, and weight(1f) makes buttons placed in the same row share its width equally.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme

@Composable
fun RowScope.DialogButton(
    backgroundColor: Color, textColor: Color, text: String,
    textStyle: TextStyle, cornerRadius: Dp, height: Dp, onClick: () -> Unit = {}
) = Button(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth().height(height).weight(1.0f),
    elevation = null,
    colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
    shape = RoundedCornerShape(cornerRadius)
) {
    Text(text = text, color = textColor, style = textStyle)
}

@Preview(showBackground = true)
@Composable
private fun DialogButtonPreview() {
    CommonUiWidgetsTheme {
    }
}
