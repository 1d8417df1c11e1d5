package com.dalvero.stickermaker.stickers.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImagePickerModal
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.MyStickersPacks

/**
 * The "view all" page: every pack of the user in a vertical grid. A tap on a pack's add button
 * opens the image picker; a saved sticker leads to that pack's detail page, as on Home.
 */
@Composable
fun MyStickersPacksScreen(
    @Suppress("UNUSED_PARAMETER") activity: Activity,
    navigation: AppNavigator,
) {
    ImagePickerModal(
        navigation = navigation,
        onSuccessfullySaved = { imgPickerVM, stickersPack, _, adActionType ->
            imgPickerVM.goToMyStickerPackDetail(stickersPack, adActionType)
        },
        content = { logEvent, createNewSticker ->
            MyStickersPacks(
                logHideTutorial = { logEvent(it) },
                createNewSticker = createNewSticker,
                navigation = navigation,
            )
        }
    )
}
