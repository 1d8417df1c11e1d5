/*
 * Draws the add-to-WhatsApp button only on the two sticker pack detail screens, inside the common
 * widgets theme. AddToWhatsAppBtnState supplies the view model. The shared isAddedToWhatsApp flag
 * then chooses between a disabled button and an enabled one. The enabled button shows the view
 * model's progress flag and asks the view model to add this pack when clicked.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme

@Composable
fun AddToWhatsAppBtn(
    navigation: AppNavigator,
    stickersPack: StickersPack,
    isAddedToWhatsApp: MutableState<Boolean>
) {

    val context = LocalContext.current

    CommonUiWidgetsTheme() {

        // On any other screen the theme wraps nothing and no button appears.
        if (navigation.isMyStickersPackDetailScreen() || navigation.isStickersPackDetailScreen()) {
            AddToWhatsAppBtnState(
                navigation = navigation,
                isAddedToWhatsApp = isAddedToWhatsApp,
                type = stickersPack.type
            ) {
                // This is the same MutableState the result launcher sets true on RESULT_OK, so a
                // successful add switches to the disabled button on the next recomposition.
                if (isAddedToWhatsApp.value) {
                    AddToWhatsAppBtnDisabled()
                } else {
                    AddToWhatsAppBtnEnabled(
                        progressVisible = it.state.progressVisible,
                        addStickersPackToWhatsApp = {
                            it.addStickersPackToWhatsApp(context,stickersPack)
                        }
                    )
                }
            }
        }
    }
}
