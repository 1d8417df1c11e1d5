/*
 * Builds the screen state for one sticker pack and attaches it, with a listener, to the view model
 * before rendering the content. Two separate copies of the pack, the share sheet states and a
 * WhatsApp flag go into one state object, which is reassigned to vm.state on every composition.
 * The listener lambdas forward user actions to view model methods. Edited stickers come back from
 * the image editor through the contract into vm.updateSticker. A one-time effect fills the
 * WhatsApp flag off the main thread.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers

import android.app.Activity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.intents.getStickerEditorActivityContract
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MyStickersPackDetailInitializer(
    activity: Activity,
    navigation: AppNavigator,
    stickersPack: StickersPack,
    adActionKey: String?,
    vm: MyStickersPackDetailVM = hiltViewModel(),
    content: @Composable (MyStickersPackDetailVM) -> Unit
) {
    // The contract is launched from the fourth listener lambda, and its result goes to
    // vm.updateSticker.
    val imageEditorContract = getStickerEditorActivityContract {
        vm.updateSticker(it)
    }
    // Each copy gets its own mutable sticker list, so changes in one don't show in the other.
    // Because remember has no key, a new stickersPack argument does not reset them.
    val stickerPackState = remember {
        mutableStateOf(
            StickersPack(stickersPack, stickers = stickersPack.stickers.toMutableList())
        )
    }
    val stickerPackEditState = remember {
        mutableStateOf(
            StickersPack(stickersPack, stickers = stickersPack.stickers.toMutableList())
        )
    }

    val isShareStickerPackSheetVisible = remember { mutableStateOf(false) }
    // Every proposed value change is rejected, so the user can't dismiss this sheet by dragging or
    // tapping the scrim.
    val shareStickerPackSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = {
            return@rememberModalBottomSheetState false
        }
    )
    val isShareStickerPackInfoSheetVisible = remember { mutableStateOf(false) }
    // Hidden and Expanded are allowed, and HalfExpanded is refused.
    val shareStickerPackInfoSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = {
            return@rememberModalBottomSheetState it != ModalBottomSheetValue.HalfExpanded
        }
    )

    val shareStickerState = ShareStickerState(
        isShareStickerPackSheetVisible,
        shareStickerPackSheetState,
        isShareStickerPackInfoSheetVisible,
        shareStickerPackInfoSheetState
    )

    val stickerPackIsAddedToWhatsAppState = remember {
        mutableStateOf(false)
    }

    val adActionList = vm.getAdActionType(adActionKey)

    vm.state = MyStickersPackDetailState(
        activity,
        navigation,
        stickerPackState,
        stickerPackEditState,
        shareStickerState = shareStickerState,
        isAddedToWhatsApp = stickerPackIsAddedToWhatsAppState,
        adActionType = adActionList
    )
    // The lambdas are positional, so their order must match the listener's constructor parameters.
    vm.listener = MyStickersPackDetailListener(
        {
            vm.openEditStickersPack()
        }, {
            vm.openPreventDialog(it)
        }, {
            vm.logEvent(it)
        }, { sticker, state ->

            imageEditorContract.launch(
                vm.getStickerEditorActivityIntent(
                    sticker,
                    state
                )
            )

        }, {
            vm.executePreventDialogOnYesClick()
        }, {
            vm.executePreventDialogNoClick()
        }, {
            vm.back()
        }, {
            vm.saveUpdatedStickersPack()
        }, {
            vm.openDialogs(activity, it)
        })

    // Keyed on Unit, the effect runs once while this composable stays in composition.
    LaunchedEffect(key1 = Unit) {
        // This scope is not tied to the composition, so the lookup keeps running even after the
        // screen leaves.
        CoroutineScope(vm.dispatcher.io).launch {
            vm.state.isAddedToWhatsApp.value =
                vm.isStickersPackAddedToWhatsApp(stickersPack.identifier)
        }
    }

    content(vm)
}
