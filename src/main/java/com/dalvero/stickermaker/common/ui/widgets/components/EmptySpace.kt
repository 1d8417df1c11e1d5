/*
 * Applies CommonUiWidgetsTheme to empty content, and the same function is marked as a preview with
 * a background.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme

@Preview(showBackground = true)
@Composable
fun EmptySpace() = CommonUiWidgetsTheme {
}
