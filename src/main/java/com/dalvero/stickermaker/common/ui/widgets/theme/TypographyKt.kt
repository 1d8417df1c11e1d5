/*
 * Defines three complete sets of app text styles, one per size tier, plus a composition local that
 * hands one set to composables. Each set passes the same named TextStyle slots to the Typography
 * constructor, so a screen reading a slot gets a matching style whichever set is provided. The
 * sets differ mostly in font size, with a few weight, color and alignment changes. Composables
 * read LocalAppTypography.current, and a caller switches tiers by providing compactTypography or
 * expandedTypography. The JvmName makes the Java facade class TypographyKt instead of
 * TypographyKtKt, which would otherwise be derived from this file name.
 */
@file:JvmName("TypographyKt")

package com.dalvero.stickermaker.common.ui.widgets.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dalvero.stickermaker.common.ui.theme.black100
import com.dalvero.stickermaker.common.ui.theme.black23
import com.dalvero.stickermaker.common.ui.theme.fonts
import com.dalvero.stickermaker.common.ui.theme.gray180
import com.dalvero.stickermaker.common.ui.theme.gray220
import com.dalvero.stickermaker.common.ui.theme.gray250
import com.dalvero.stickermaker.common.ui.theme.gray300
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.theme.green700

/**
 * A static local does not track individual reads, so providing a different set recomposes the
 * whole subtree under the provider; that cost is acceptable for a value that changes rarely, such
 * as a size tier. With no provider above a composable, the default lambda supplies
 * mediumTypography. The lambda runs when the local is read without a provider, not when this
 * property is initialized. That is why referring to mediumTypography, which is declared on the
 * next line, does not see an uninitialized value.
 */
val LocalAppTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { mediumTypography }

/**
 * This baseline tier is also the fallback when nothing is provided. Sizes are in sp, so they also
 * scale with the user's font-size setting: at a font scale of 1.3, the 15.sp header renders as
 * large as 19.5.sp would at scale 1. Some styles set fontFamily = fonts and others omit it, which
 * leaves the family unspecified, so it comes from whatever style it is merged with or from the
 * default. The permission dialog title and description are left-aligned here but centered in the
 * compact set. noInternetConnectionRefreshFull is SemiBold here and Medium in the other two sets.
 */
val mediumTypography: Typography = Typography(
    stickersPackDetailHeaderText = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        color = gray250
    ), topNavBarWithBackBtn = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        color = gray300
    ), topNavBarWithBurgerTitle = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 24.sp, color = black100
    ), addToWhatsAppText = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 19.sp, color = Color.White
    ), stickerGreenGridItemTextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green200,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    ), drawerTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green700,
        fontSize = 19.sp,
        textAlign = TextAlign.Center
    ),
    drawerOption = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    ),
    languageItemText = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 18.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefresh = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 20.sp,
        textAlign = TextAlign.Left
    ), noInternetConnectionTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescription = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 14.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefreshFull = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionTitleFull = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 18.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescriptionFull = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 14.sp,
        textAlign = TextAlign.Left
    ),
    permissionDialogTitle = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        color = black23,
        textAlign = TextAlign.Left
    ),
    permissionDialogDesc = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        color = gray180,
        textAlign = TextAlign.Left
    ),
    permissionDialogButtonText = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        color = black100
    ),
    shareStickerBtnTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 19.sp,
        color = Color.White,
        textAlign = TextAlign.Left
    ),
    shareStickerSimilarsTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 23.sp,
        color = black23,
        textAlign = TextAlign.Left
    ),
    shareStickerErrorTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 20.sp,
        color = gray220,
        textAlign = TextAlign.Center
    ),
    choseOtherTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = green200
    ),
    socialMediaTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        color = Color.Black
    )
)

/**
 * This is the smaller tier. Most slots are 1 to 4 sp below medium: topNavBarWithBackBtn goes from
 * 20 to 16 and noInternetConnectionRefresh from 20 to 18. Not every slot shrinks.
 * stickerGreenGridItemTextStyle is 19 sp here against medium's 18. shareStickerSimilarsTitle,
 * permissionDialogTitle, the noInternet titles and descriptions, and several others keep medium's
 * size. drawerOption is Bold here instead of Medium. The permission dialog title and description
 * are centered rather than left-aligned.
 */
val compactTypography = Typography(
    stickersPackDetailHeaderText = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        color = gray250
    ), topNavBarWithBackBtn = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = gray300
    ), topNavBarWithBurgerTitle = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 20.sp,
        color = black100
    ), addToWhatsAppText = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 18.sp,
        color = Color.White
    ), stickerGreenGridItemTextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green200,
        fontSize = 19.sp,
        textAlign = TextAlign.Center
    ), drawerTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green700,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    ),
    drawerOption = TextStyle(
        fontWeight = FontWeight.Bold,
        color = black23,
        fontSize = 15.sp,
        textAlign = TextAlign.Left
    ),
    languageItemText = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 17.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefresh = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 18.sp,
        textAlign = TextAlign.Left
    ), noInternetConnectionTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescription = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 14.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefreshFull = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionTitleFull = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 18.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescriptionFull = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 14.sp,
        textAlign = TextAlign.Left
    ),
    permissionDialogTitle = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        color = black23,
        textAlign = TextAlign.Center
    ),
    permissionDialogDesc = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        color = gray180,
        textAlign = TextAlign.Center
    ),
    permissionDialogButtonText = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        color = black100
    ),
    shareStickerBtnTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        color = Color.White,
        textAlign = TextAlign.Left
    ),
    shareStickerSimilarsTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 23.sp,
        color = black23,
        textAlign = TextAlign.Left
    ),
    shareStickerErrorTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 20.sp,
        color = gray220,
        textAlign = TextAlign.Center
    ),
    choseOtherTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = green200
                ),
    socialMediaTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        color = Color.Black
    )

)

/**
 * This is the largest tier. Its sizes run between about 1.3 and 1.8 times medium, with no single
 * factor: languageItemText goes from 18 to 23 (about 1.28×), permissionDialogTitle from 22 to 33
 * (1.5×) and shareStickerSimilarsTitle from 23 to 42 (about 1.83×). Because nothing derives one
 * tier from another, a size change in one set has to be repeated by hand in the others.
 * noInternetConnectionRefresh and noInternetConnectionRefreshFull use green200 here, where the
 * other sets use black23. drawerOption is Bold, as in compact, while the permission dialog keeps
 * medium's left alignment.
 */
val expandedTypography = Typography(
    stickersPackDetailHeaderText = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 27.sp,
        color = gray250
    ), topNavBarWithBackBtn = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        color = gray300
    ), topNavBarWithBurgerTitle = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 36.sp,
        color = black100
    ), addToWhatsAppText = TextStyle(
        fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 28.sp,
        color = Color.White
    ), stickerGreenGridItemTextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green200,
        fontSize = 32.sp,
        textAlign = TextAlign.Center
    ), drawerTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        color = green700,
        fontSize = 32.sp,
        textAlign = TextAlign.Center
    ),
    drawerOption = TextStyle(
        fontWeight = FontWeight.Bold,
        color = black23,
        fontSize = 25.sp,
        textAlign = TextAlign.Left
    ),
    languageItemText = TextStyle(
        fontWeight = FontWeight.Medium,
        color = black23,
        fontSize = 23.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefresh = TextStyle(
        fontWeight = FontWeight.Medium,
        color = green200,
        fontSize = 31.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 29.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescription = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 21.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionRefreshFull = TextStyle(
        fontWeight = FontWeight.Medium,
        color = green200,
        fontSize = 27.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionTitleFull = TextStyle(
        fontWeight = FontWeight.SemiBold,
        color = black23,
        fontSize = 29.sp,
        textAlign = TextAlign.Left
    ),
    noInternetConnectionDescriptionFull = TextStyle(
        fontWeight = FontWeight.Normal,
        color = black23,
        fontSize = 23.sp,
        textAlign = TextAlign.Left
    ),
    permissionDialogTitle = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
        fontSize = 33.sp,
        color = black23,
        textAlign = TextAlign.Left
    ),
    permissionDialogDesc = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        color = gray180,
        textAlign = TextAlign.Left
    ),
    permissionDialogButtonText = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        color = black100
    ),
    shareStickerBtnTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 27.sp,
        color = Color.White,
        textAlign = TextAlign.Left
    ),
    shareStickerSimilarsTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 42.sp,
        color = black23,
        textAlign = TextAlign.Left
    ),
    shareStickerErrorTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 30.sp,
        color = gray220,
        textAlign = TextAlign.Center
    ),
    choseOtherTitle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        color = green200
    ),
    socialMediaTitle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
        color = Color.Black
    )
)
