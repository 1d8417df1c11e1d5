/*
 * Draws a full-width row with a pill-shaped send button and, optionally, an edit button, both
 * driven by the share state held in ShareStickerVM. While the image-error flag or the no-network
 * flag is set, both buttons turn gray400 and ignore taps. Otherwise they are green200 and forward
 * taps to the caller's callbacks. The send button shows a send icon, or a white spinner of the
 * same size while the loading flag is true.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dalvero.stickermaker.common.ui.helpers.ClickHelper
import com.dalvero.stickermaker.common.ui.theme.gray400
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM

/**
 * Reads vm.shareStickerState on every recomposition, so the colors, the icon and the tap gating
 * follow the state's current values rather than values captured once.
 */
@Composable
fun ShareStickerButton(
    modifier: Modifier = Modifier,
    showEdit: Boolean,
    vm: ShareStickerVM = hiltViewModel(),
    onEdit: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The same blocked condition is checked three times: here for the colors, in the send click
    // and in the edit click. Changing one without the others would let a grey button still act, or
    // a green one do nothing. Example: isNoNetwork true gives gray400 and both taps do nothing.
    val colors = if (vm.shareStickerState.isImageErrorError.value|| vm.shareStickerState.isNoNetwork) {
        ButtonDefaults.buttonColors(
            backgroundColor = gray400
        )

    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = green200
        )
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(LocalTheme.dimen.shareStickerSendButtonHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is never disabled, only gated in its handler, so it still shows press
        // feedback while blocked.
        Button(
            onClick = {
                if (!(vm.shareStickerState.isImageErrorError.value|| vm.shareStickerState.isNoNetwork)) {
                    // onClick is routed through ClickHelper's clickOnce instead of being called
                    // directly.
                    ClickHelper.getInstance().clickOnce(onClick)
                }
            },
            modifier = Modifier
                .padding(
                    start = LocalTheme.dimen.shareStickerBtnPaddingLeftRight,
                    end = LocalTheme.dimen.shareStickerBtnPaddingLeftRight

                )
                .weight(1f)
                .fillMaxHeight()
                .fillMaxWidth()
                .height(LocalTheme.dimen.shareBtnHeight),
            shape = RoundedCornerShape(180.dp),

            colors = colors
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box {
                    // The loading flag is not checked in onClick, so taps still pass through while
                    // the spinner shows. The spinner uses the icon's size so the label does not
                    // shift.
                    if (!vm.shareStickerState.isLoadingBtnState.value) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_send_icon),
                            contentDescription = "Send",
                            modifier = Modifier
                                .width(LocalTheme.dimen.shareStickerBtnIconSize)
                                .height(LocalTheme.dimen.shareStickerBtnIconSize)

                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .width(LocalTheme.dimen.shareStickerBtnIconSize)
                                .height(LocalTheme.dimen.shareStickerBtnIconSize),
                            color = Color.White
                        )
                    }
                }

                Spacer(Modifier.width(LocalTheme.dimen.shareStickerBtnSpacer))
                Text(
                    text = stringResource(com.dalvero.stickermaker.common.ui.R.string.send_for_free_title),
                    style = LocalTheme.typography.shareStickerBtnTitle
                )
            }
        }
        // The edit button receives the same colors object, so both buttons always share one color.
        if (showEdit)
            EditStickerButton(
                Modifier
                    .fillMaxHeight()
                    .padding(
                        end = LocalTheme.dimen.shareStickerBtnPaddingLeftRight
                    ),colors
            ) {
                // Edit taps are gated like send taps, but onEdit is called directly, without
                // ClickHelper.
                if (!(vm.shareStickerState.isImageErrorError.value|| vm.shareStickerState.isNoNetwork))
                    onEdit()
            }

    }

}

@Preview
@Composable
fun ShareStickerButtonPreview() {
    // Uses the default vm from hiltViewModel() and the default empty callbacks.
    ShareStickerButton(showEdit = true)
}
