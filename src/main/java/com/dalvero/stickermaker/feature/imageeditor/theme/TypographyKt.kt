/*
 * Builds three typography sets for the image picker from one helper that varies only font sizes.
 */
@file:JvmName("TypographyKt")

package com.dalvero.stickermaker.feature.imageeditor.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.theme.fonts

/**
 * Text styles of the image picker sheet and its permission dialog, in three sizes picked by
 * ProvideTypography from the screen; readers with no provider get medium.
 */
val LocalAppTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { mediumTypography }

/**
 * Every style shares the app font family, and colours and weights are fixed here. The five
 * arguments set sizes only, in the order item, header, button, description, title.
 */
private fun imagePickerTypography(item: TextUnit, header: TextUnit, button: TextUnit, description: TextUnit, title: TextUnit) =
    Typography(
        imgPickerItemTitle = TextStyle(fontSize = item, fontWeight = FontWeight.Medium, color = Color(0xFF232323), fontFamily = fonts),
        imgPickerHeaderTitle = TextStyle(fontSize = header, fontWeight = FontWeight.SemiBold, color = Color(0xFF232323), fontFamily = fonts),
        permissionDialogButtonText = TextStyle(fontSize = button, fontWeight = FontWeight.SemiBold, color = Color.White, fontFamily = fonts),
        permissionDialogDescription = TextStyle(fontSize = description, color = Color(0xFF908C8C), fontFamily = fonts),
        permissionDialogTitle = TextStyle(fontSize = title, fontWeight = FontWeight.Bold, color = Color(0xFF232323), fontFamily = fonts),
    )

/**
 * Compact is 1 to 2 sp smaller than medium in each style, e.g. item 14 against 16 sp and title 18
 * against 20 sp.
 */
val compactTypography: Typography = imagePickerTypography(14.sp, 16.sp, 15.sp, 13.sp, 18.sp)
val mediumTypography: Typography = imagePickerTypography(16.sp, 18.sp, 16.sp, 15.sp, 20.sp)
/**
 * Expanded is 5 to 8 sp larger than medium, e.g. description 20 against 15 sp and title 28 against
 * 20 sp.
 */
val expandedTypography: Typography = imagePickerTypography(22.sp, 24.sp, 22.sp, 20.sp, 28.sp)
