/*
 * Defines three fixed dimension sets, compact, medium and expanded, plus a static composition
 * local whose default is medium. ProvideDimens in LocalTheme picks one set from the screen height
 * and whether the device is a tablet, then provides it through LocalAppDimens. LocalTheme.dimen
 * reads the set back inside composition.
 */
@file:JvmName("DimensionsKt")

package com.dalvero.stickermaker.feature.imageeditor.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * A static local makes a change of value recompose the whole provided subtree instead of tracking
 * each reader, which suits a value set once per theme. The default lambda runs only when a read
 * finds no provider, by which time medium is initialized, so referring to medium before its
 * declaration works.
 */
val LocalAppDimens = staticCompositionLocalOf { medium }

/**
 * Used when screenHeightDp is at most 600: item rows are tighter than in medium (8 dp against 13
 * dp), icons are smaller, and buttons get no horizontal padding.
 */
val compact = Dimensions(
    imgPickerModalRounded = 24.dp,
    imgPickerItemRowPaddingTopAndBottom = 8.dp,
    imgPickerItemSpacerWidth = 15.dp,
    imgPickerItemImgSize = 24.dp,
    imgPickerModalPaddingHorizontal = 19.dp,
    imgPickerModalPaddingVertical = 10.dp,
    imgPickerHeaderRowPaddingTop = 7.dp,
    imgPickerHeaderRowPaddingBottom = 17.dp,
    imgPickerHeaderIconSize = 14.dp,
    permissionDialogButtonCornerRound = 90.dp,
    permissionDialogButtonsHeight = 52.dp,
    permissionDialogButtonsHorizontalPadding = 0.dp,
    permissionDialogSpace = 30.dp,
    permissionCloseButtonHeight = 30.dp,
    permissionDialogRound = 16.dp,
    permissionDialogContentPadding = 21.dp,
    permissionDialogPadding = 8.dp,
    permissionDialogTitlePadding = 13.dp
)
/**
 * Used for non-tablet devices taller than 600 dp, and as the default outside any provider.
 */
val medium = Dimensions(
    imgPickerModalRounded = 24.dp,
    imgPickerItemRowPaddingTopAndBottom = 13.dp,
    imgPickerItemSpacerWidth = 15.dp,
    imgPickerItemImgSize = 31.dp,
    imgPickerModalPaddingHorizontal = 19.dp,
    imgPickerModalPaddingVertical = 10.dp,
    imgPickerHeaderRowPaddingTop = 10.dp,
    imgPickerHeaderRowPaddingBottom = 10.dp,
    imgPickerHeaderIconSize = 16.dp,
    permissionDialogButtonCornerRound = 90.dp,
    permissionDialogButtonsHeight = 56.dp,
    permissionDialogButtonsHorizontalPadding = 1.dp,
    permissionDialogSpace = 30.dp,
    permissionCloseButtonHeight = 32.dp,
    permissionDialogRound = 16.dp,
    permissionDialogContentPadding = 21.dp,
    permissionDialogPadding = 8.dp,
    permissionDialogTitlePadding = 13.dp
)
/**
 * This is the largest set, used for tablets taller than 600 dp. Only imgPickerModalRounded,
 * permissionDialogButtonCornerRound and permissionDialogRound hold the same value in all three
 * sets.
 */
val expanded = Dimensions(
    imgPickerModalRounded = 24.dp,
    imgPickerItemRowPaddingTopAndBottom = 17.dp,
    imgPickerItemSpacerWidth = 18.dp,
    imgPickerItemImgSize = 35.dp,
    imgPickerModalPaddingHorizontal = 24.dp,
    imgPickerModalPaddingVertical = 15.dp,
    imgPickerHeaderRowPaddingTop = 15.dp,
    imgPickerHeaderRowPaddingBottom = 15.dp,
    imgPickerHeaderIconSize = 20.dp,
    permissionDialogButtonCornerRound = 90.dp,
    permissionDialogButtonsHeight = 80.dp,
    permissionDialogButtonsHorizontalPadding = 98.dp,
    permissionDialogSpace = 50.dp,
    permissionCloseButtonHeight = 45.dp,
    permissionDialogRound = 16.dp,
    permissionDialogContentPadding = 35.dp,
    permissionDialogPadding = 15.dp,
    permissionDialogTitlePadding = 19.dp
)
