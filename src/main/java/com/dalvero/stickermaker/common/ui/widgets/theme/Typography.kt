/*
 * Groups one TextStyle per named screen element so a whole text set can be swapped at once.
 * compactTypography, mediumTypography and expandedTypography are the sets that ProvideTypography
 * chooses between.
 */
package com.dalvero.stickermaker.common.ui.widgets.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every property is read-only and required, so each size variant must supply all styles, and
 * adding one means updating every instance built here.
 */
class Typography(
    val stickersPackDetailHeaderText: TextStyle,
    val topNavBarWithBackBtn: TextStyle,
    val topNavBarWithBurgerTitle: TextStyle,
    val addToWhatsAppText: TextStyle,
    val stickerGreenGridItemTextStyle: TextStyle,
    val drawerTitle: TextStyle,
    val drawerOption: TextStyle,
    val languageItemText: TextStyle,
    val noInternetConnectionRefresh: TextStyle,
    val noInternetConnectionTitle: TextStyle,
    val noInternetConnectionDescription: TextStyle,
    val noInternetConnectionRefreshFull: TextStyle,
    val noInternetConnectionTitleFull: TextStyle,
    val noInternetConnectionDescriptionFull: TextStyle,
    val permissionDialogTitle: TextStyle,
    val permissionDialogDesc: TextStyle,
    val permissionDialogButtonText: TextStyle,
    val shareStickerBtnTitle: TextStyle,
    val shareStickerSimilarsTitle: TextStyle,
    val shareStickerErrorTitle: TextStyle,
    val choseOtherTitle: TextStyle,
    val socialMediaTitle: TextStyle
)
