/*
 * Draws a full-width, square-cornered, gray button that shows the WhatsApp add-pack icon beside
 * the "added to WhatsApp" string and does nothing when pressed. Its height, icon size, text
 * padding and text style all come from LocalTheme, so it lines up with the enabled variant, which
 * reads the same dimensions.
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalvero.stickermaker.common.ui.theme.gray400
import com.dalvero.stickermaker.common.ui.theme.gray800
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun AddToWhatsAppBtnDisabled() {
    // A zero corner radius gives sharp rectangular corners, the same as the enabled variant.
    val shape = RoundedCornerShape(0.dp)
    val modifier = Modifier
        .fillMaxWidth()
        .height(LocalTheme.dimen.addToWhatsAppBtnHeight)
    val colors = ButtonDefaults.buttonColors(backgroundColor = gray400)
    // The button stays enabled with an empty handler, so a press runs no code; only the gray400
    // background sets it apart visually.
    Button(
        onClick = { },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // The icon gets an empty description, and the text beside it carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_whatsapp_add_pack),
                    contentDescription = "",
                    modifier = Modifier.size(LocalTheme.dimen.addToWhatsAppIconSize),
                    tint = gray800
                )
            }
            // The label string comes from the common ui module's R, not from the widgets module's
            // R imported above.
            Text(
                text = stringResource(com.dalvero.stickermaker.common.ui.R.string.added_to_whatsapp),
                modifier = Modifier.padding(start = LocalTheme.dimen.addToWhatsAppTextPadding),
                style = LocalTheme.typography.addToWhatsAppText
            )
        }
    }
}

@Preview
@Composable
private fun AddToWhatsAppBtnDisabledPreview() {
    AddToWhatsAppBtnDisabled()
}
