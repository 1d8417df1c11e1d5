/*
 * Defines the text styles for the sticker-pack screens and hands them to Compose through a
 * composition local. One private builder fills a Typography with thirteen styles from base sizes,
 * weights and colors, scaled by one factor. Three sets are built from it at 0.87, 1 and 1.5.
 * Screens read LocalAppTypography, which gives the medium set unless a caller provides another.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.fonts
import com.dalvero.stickermaker.common.ui.theme.gray500
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.theme.green250

class Typography(
        val myStickersPacksHorizontalListTitle: TextStyle,
        val smallViewAllBtnTitle: TextStyle,
        val bigViewAllBtnTitle: TextStyle,
        val myStickersPackTitle: TextStyle,
        val deletePackBtnTitle: TextStyle,
        val myStickersPackDialogTitle: TextStyle,
        val myStickersPackDialogDescription: TextStyle,
        val myStickersPackDialogButton: TextStyle,
        val myStickersPackName: TextStyle,
        val myStickersPackTextField: TextStyle,
        val tutorialButtonText: TextStyle,
        val tutorialDescriptionText: TextStyle,
        val myStickersPackButton: TextStyle
)

/**
 * The default lambda runs only when no value is provided higher in the tree. Because the local is
 * static, providing a different set recomposes everything under the provider.
 */
val LocalAppTypography = staticCompositionLocalOf { mediumTypography }

/**
 * The three sets differ only in size: each style's medium size in sp is multiplied by scale.
 */
private fun typographyOf(scale: Float): Typography {
    // The size is a Float product, so fractional sp values are kept rather than rounded. Every
    // style shares the same font family.
    fun style(size: Int, weight: FontWeight, color: Color) =
        TextStyle(fontSize = (size * scale).sp, fontWeight = weight, color = color, fontFamily = fonts)
    return Typography(
        myStickersPacksHorizontalListTitle = style(19, FontWeight.SemiBold, black100),
        smallViewAllBtnTitle = style(14, FontWeight.SemiBold, green200),
        bigViewAllBtnTitle = style(14, FontWeight.SemiBold, Color.White),
        myStickersPackTitle = style(15, FontWeight.SemiBold, black100),
        deletePackBtnTitle = style(16, FontWeight.SemiBold, Color.White),
        myStickersPackDialogTitle = style(18, FontWeight.SemiBold, black100),
        myStickersPackDialogDescription = style(15, FontWeight.Normal, gray500),
        myStickersPackDialogButton = style(16, FontWeight.SemiBold, Color.White),
        myStickersPackName = style(14, FontWeight.Normal, gray500),
        myStickersPackTextField = style(16, FontWeight.Normal, black100),
        tutorialButtonText = style(16, FontWeight.Bold, green250),
        tutorialDescriptionText = style(18, FontWeight.SemiBold, black100),
        myStickersPackButton = style(16, FontWeight.SemiBold, Color.White),
    )
}

/**
 * For example, the 19 sp list title becomes 16.53 sp here, and a 14 sp title becomes 21 sp in the
 * expanded set.
 */
val compactTypography = typographyOf(0.87f)
val mediumTypography = typographyOf(1f)
val expandedTypography = typographyOf(1.5f)
