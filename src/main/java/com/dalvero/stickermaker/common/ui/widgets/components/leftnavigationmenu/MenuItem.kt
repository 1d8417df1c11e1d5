/*
 * Holds one drawer entry: its action type, label, accessibility text and drawable resource id.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu

data class MenuItem(
    val type: MenuItemType,
    val title: String,
    val contentDescription: String,
    val icon: Int
)
