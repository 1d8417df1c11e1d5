/*
 * Defines the app palette as Compose Color constants, plus two hex strings, a default Material
 * light color set and two Colors extensions that read system bar colors from Android resources.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.dalvero.stickermaker.core.R

/**
 * These are String constants, not Color values, so any use must parse them.
 */
const val White = "#ffffff"
const val Gray190 = "#B5B4B4"

/*
* Gray colors
* */
val gray100 = Color(0xFFE6E6E6)
val gray150 = Color(0xFFF2F2F2)
val gray200 = Color(0xFFC4C4C4)
val gray220 = Color(0xFF929292)
val gray250 = Color(0xFF61646B)
val gray300 = Color(0xFF444444)
val gray350 = Color(0xFFF6F6F6)
val gray375 = Color(0xFFD1D1D1)
val gray400 = Color(0xFFBEC5C7)
val gray450 = Color(0xFF6B6B6B)
val gray500 = Color(0xFF909090)
val gray550 = Color(0xFF908C8C)

/*
* Colors
* */
val red100 = Color(0xFFFF7A76)
val orange100 = Color(0xFFFCBC71)

/*
* Green colors
* */
val green100 = Color(0xFF6BD164)
val green200 = Color(0xFF46C63D)
val green250 = Color(0xFF27A41E)
val green700 = Color(0xFF3AD13B)
/**
 * green600 holds the same ARGB value as green100.
 */
val green600 = Color(0xFF6BD164)

val black23 = Color(0xFF232323)
val black700 = Color(0xB3000000)

/*
* Black colors
* */
val black100 = Color(0xFF232323)
val black70 = Color(0xB2232323)
val black23O70 = Color(0xFFB3232323)

@Composable
fun colors(): Colors = lightColors()


val gray23 = Color(0x1A232323)
val gray600 = Color(0xFFF4F6FA)
val gray230 = Color(0xFF797979)
val gray180 = Color(0xCC373737)


/**
 * Resolved from resources on each read during composition, so the value follows the current
 * configuration rather than the palette above.
 */
val Colors.bottomNavBar: Color
    @Composable get() = colorResource(id = R.color.colorNavigationBar)


val Colors.topNavBar: Color
    @Composable get() = colorResource(id = R.color.colorTopSystemBar)

val gray800 = Color(0xFF5C5C5C)
val Red500 = Color(0xFFF44336)
