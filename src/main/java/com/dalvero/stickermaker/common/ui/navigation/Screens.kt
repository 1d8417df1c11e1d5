/*
 * Lists the destinations whose names are used as navigation route strings.
 */
package com.dalvero.stickermaker.common.ui.navigation

enum class Screens {
    HomeScreen,
    MyStickersPacksScreen,
    MyStickersPackDetailScreen,
    StickersPackDetailScreen,
    LanguagesScreen
}
