/*
 * Draws a full-width, square-cornered, green button that calls the supplied function when pressed,
 * using the same theme dimensions as the disabled variant. The caller owns progressVisible. While
 * its value is false the WhatsApp icon shows, and once it becomes true a white spinner replaces
 * the icon while the "add to WhatsApp" label stays. The value is read during composition, so
 * changing it recomposes the button.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.addtowhatsappbtn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

/**
 * progressVisible is a MutableState rather than a plain Boolean, so whoever holds it can flip it
 * and this button redraws without being called with a new argument.
 */
@Composable
fun AddToWhatsAppBtnEnabled(
    progressVisible: MutableState<Boolean>,
    addStickersPackToWhatsApp: () -> Unit
) {
    val shape = RoundedCornerShape(0.dp)
    val modifier = Modifier
        .fillMaxWidth()
        .height(LocalTheme.dimen.addToWhatsAppBtnHeight)
    val colors = ButtonDefaults.buttonColors(backgroundColor = green200)
    // The callback is passed straight through, and this composable never changes progressVisible
    // itself. Presses still reach the callback while the spinner shows.
    Button(
        onClick = addStickersPackToWhatsApp,
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                if (progressVisible.value.not()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_whatsapp_add_pack),
                        contentDescription = "",
                        modifier = Modifier.size(LocalTheme.dimen.addToWhatsAppIconSize),
                        tint = Color.White
                    )
                } else {
                    // The spinner is the same size as the icon, so swapping them leaves the row
                    // width and the text position unchanged.
                    CircularProgressIndicator(
                        modifier = Modifier.size(LocalTheme.dimen.addToWhatsAppIconSize),
                        color = Color.White
                    )
                }
            }
            Text(
                text = stringResource(com.dalvero.stickermaker.common.ui.R.string.add_to_whatsapp),
                modifier = Modifier.padding(start = LocalTheme.dimen.addToWhatsAppTextPadding),
                style = LocalTheme.typography.addToWhatsAppText
            )
        }
    }
}

@Preview
@Composable
private fun AddToWhatsAppBtnEnabledPreview() {
    // The preview remembers a false state, so it shows the icon rather than the spinner, and its
    // click does nothing.
    AddToWhatsAppBtnEnabled(remember { mutableStateOf(value = false) }) {}
}
