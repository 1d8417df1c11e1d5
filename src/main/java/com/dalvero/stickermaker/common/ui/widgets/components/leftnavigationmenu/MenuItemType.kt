/*
 * Actions a drawer entry can trigger; LeftMenu sends the constant's name to the view model.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu

enum class MenuItemType {
    RATE,
    LANGUAGE,
    FEEDBACK,
    DATA_MANAGEMENT
}
