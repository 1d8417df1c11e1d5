/*
 * Declares the font family and the Material typography that StickerMakerTheme passes to
 * MaterialTheme.
 */
package com.dalvero.stickermaker.common.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.R

/**
 * The medium Roboto file is registered as SemiBold, so styles asking for SemiBold use it.
 */
val fonts = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.SemiBold),
    Font(R.font.roboto_bold, FontWeight.Bold)
)

/**
 * Only h2 uses the Roboto family; unset styles keep Material defaults with the SansSerif family,
 * and button and caption hold identical values.
 */
val typography = Typography(
    defaultFontFamily = FontFamily.SansSerif,
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = fonts
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp
    ),
    caption = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp
    )
)
