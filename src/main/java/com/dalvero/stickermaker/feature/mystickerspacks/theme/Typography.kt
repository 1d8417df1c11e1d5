package com.dalvero.stickermaker.feature.mystickerspacks.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every style is required with no default, so a new field must be supplied in compactTypography,
 * mediumTypography and expandedTypography.
 */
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
        val tutorialDescriptionText: TextStyle
)
