/*
 * Holds a white semibold label style and a composable that passes text, alignment and style
 * straight to Material Text and adds nothing else.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.theme.fonts

/** White 16 sp label for the coloured buttons of the detail page. */
val whiteSmall = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fonts)

/**
 * Colour, size and weight can only come through style; no other Text parameter is set here.
 */
@Composable
fun StyledText(text: String, textAlign: TextAlign, style: TextStyle) = Text(text = text, textAlign = textAlign, style = style)
