/*
 * Shows a saved sticker pack's detail page inside an image picker modal, reading the pack, ad
 * action type and save flag from navigation parcelables. The detail page passes its view model
 * back through a callback, and the modal's success handler uses that reference. If no pack
 * parcelable is present, nothing renders and the handler does nothing. After a save,
 * positiveButton marks the data changed, refreshes the UI with the returned pack and reopens
 * dialogs.
 */
package com.dalvero.stickermaker.stickers.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.utils.ParcelableKey
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImagePickerModal
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.MyStickersPackDetail
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MyStickersPackDetailScreen(
    activity: Activity,
    navigation: AppNavigator,
) {

    // Set by the detail page once its view model is available
    var getMyPackVM: MyStickersPackDetailVM? = null

    ImagePickerModal(
        navigation = navigation,
        onSuccessfullySaved = { _, stickersPack, actionType, adActionType ->
            getMyPackVM?.let {
                positiveButton(
                    activity,
                    stickersPack,
                    actionType,
                    adActionType,
                    it
                )
            }
        },
        content = { _, createNewSticker ->
            navigation.getParcelable<StickersPack>(ParcelableKey.MY_STICKERS_PACK_KEY)?.let { myStickerInfo ->
                MyStickersPackDetail(
                    activity,
                    navigation,
                    myStickerInfo,
                    navigation.getParcelable(ParcelableKey.AD_ACTION_TYPE),
                    navigation.getParcelable(ParcelableKey.IS_FROM_SAVE) ?: false,
                    viewModel = {
                        getMyPackVM = it
                    },
                    createNewSticker = createNewSticker
                )
            }

        })

}

private fun positiveButton(
    inActivity: Activity,
    stickersPack: StickersPack,
    actionType: String,
    adActionType: String?,
    it: MyStickersPackDetailVM
) {
    with(it) {
        // Set for every action type, so the pack is treated as changed even after a plain edit.
        state.isChangedPackData.value = true
        // An edit from the detail page skips the WhatsApp check; any other action type rechecks
        // the pack by its identifier.
        if (actionType == "STICKERS_PACK_DETAIL_EDIT") {
            // - do nothing here
        } else {
            val id = stickersPack.identifier
            // The check runs in a new IO scope not tied to the composable, so its result may land
            // after updateUi below.
            CoroutineScope(dispatcher.io).launch {
                state.isAddedToWhatsApp.value = isStickersPackAddedToWhatsApp(id)
            }
        }
        updateUi(stickersPack)
        state.adActionType = getAdActionType(adActionType)
        openDialogs(inActivity, false)
    }
}
