package com.dalvero.stickermaker.stickers.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImagePickerModal
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.MyStickersPacks

/**
 * The "my packs" list inside the image picker, so that a new sticker can be started from it; a
 * saved sticker opens its pack's detail page, as from home.
 */
@Composable
fun MyStickersPacksScreen(activity: Activity, navigation: AppNavigator) {
    ImagePickerModal(navigation, onSuccessfullySaved = { imgPickerVM, stickersPack, _, source ->
        imgPickerVM.goToMyStickerPackDetail(stickersPack, source)
    }) { hideTutorial, createNewStickersPack ->
        MyStickersPacks(
            logHideTutorial = hideTutorial,
            createNewSticker = { pack, tutorialState, event, actionType ->
                createNewStickersPack(pack, tutorialState, event, actionType.orEmpty())
            },
            navigation = navigation
        )
    }
}
