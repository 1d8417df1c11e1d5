/*
 * Groups the sizes, paddings and corner radii for the image picker modal and the permission dialog
 * into one value, so that a screen class can swap the whole set at once.
 */
package com.dalvero.stickermaker.feature.imageeditor.theme

import androidx.compose.ui.unit.Dp

/**
 * This is not a data class, so two instances holding equal values are not equal and there is no
 * copy(); a new set must list every field.
 */
class Dimensions(
    val imgPickerModalRounded: Dp,

    val imgPickerItemRowPaddingTopAndBottom: Dp,
    val imgPickerItemSpacerWidth: Dp,
    val imgPickerItemImgSize: Dp,

    val imgPickerModalPaddingHorizontal: Dp,
    val imgPickerModalPaddingVertical: Dp,

    val imgPickerHeaderRowPaddingTop: Dp,
    val imgPickerHeaderRowPaddingBottom: Dp,
    val imgPickerHeaderIconSize: Dp,

    val permissionDialogButtonCornerRound: Dp,
    val permissionDialogButtonsHeight: Dp,
    val permissionDialogButtonsHorizontalPadding: Dp,
    val permissionDialogSpace: Dp,
    val permissionCloseButtonHeight: Dp,
    val permissionDialogRound: Dp,
    val permissionDialogContentPadding: Dp,
    val permissionDialogPadding: Dp,
    val permissionDialogTitlePadding: Dp,
)
