/*
 * Renders a labelled text field for editing a stickers pack's title. The field shows its own
 * remembered title state, which is seeded from stickersPackOnEdit. Each keystroke writes the new
 * text both there and into stickersPackOnEdit as a copied StickersPack, and it can also raise an
 * optional edited flag. Focus changes pass straight through to the caller.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.theme.gray400
import com.dalvero.stickermaker.common.ui.theme.gray500
import com.dalvero.stickermaker.common.ui.widgets.components.TextField
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme
import com.dalvero.stickermaker.feature.mystickerspacks.theme.MyStickersPacksTheme

/**
 * stickersPackOnEdit is read once for the starting title and replaced on every edit. Passing null
 * for edited means no change flag is kept.
 */
@Composable
fun MyStickersPackDetailTextField(
    stickersPackOnEdit: MutableState<StickersPack>,
    edited: MutableState<Boolean>? = null,
    onFocusChange: (Boolean) -> Unit,
) {
    // The starting title is read only on first composition. Because remember has no key, a later
    // outside change to stickersPackOnEdit's title does not reach the field text.
    var title = remember {
        mutableStateOf(stickersPackOnEdit.value.title)
    }
    // The same sum is used as both start and end padding, so the label and field are inset equally
    // on each side.
    val horizontalPadding =
        LocalTheme.dimen.myStickersPackDetailContentVerticalPadding + LocalTheme.dimen.stickerPaddingVertical
    Column(
        modifier =
            Modifier.padding(
                start = horizontalPadding,
                top = LocalTheme.dimen.myStickersPackDetailContentTopBottomPadding,
                end = horizontalPadding,
            ),
    ) {
        Text(
            stringResource(R.string.pack_name),
            color = gray500,
            style = LocalTheme.typography.myStickersPackName,
        )

        // On each change, title takes the new text and stickersPackOnEdit gets a copy of its
        // StickersPack with only title replaced. Its other fields stay as they were, and readers
        // of that state see a new object. For example, typing d after abc leaves title as abcd and
        // the pack's title as abcd.
        TextField(
            value = title.value,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = LocalTheme.dimen.myStickersPackDetailTextfieldTopPadding,
                    )
                    .height(LocalTheme.dimen.myStickersPackDetailTextfieldHeight)
                    .border(
                        border =
                            BorderStroke(
                                width = LocalTheme.dimen.myStickersPackDetailBorderSize,
                                color = gray400,
                            ),
                        shape = RoundedCornerShape(LocalTheme.dimen.myStickersPackDetailRoundTextfield),
                    ),
            onValueChange = {
                if (edited != null) {
                    // Set on every change callback, even when the new text equals the old
                    // title.
                    edited.value = true
                }
                // Accepts the whole new text per change
                title.value = it
                stickersPackOnEdit.value = stickersPackOnEdit.value.copy(title = title.value)
            },
            onFocusChange = onFocusChange,
            contentTextStyle = LocalTheme.typography.myStickersPackTextField,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        )
    }
}

@Preview
@Composable
private fun MyStickersPacksVerticalListNightModePreview() {
    MyStickersPacksTheme {
        Column(Modifier.statusBarsPadding()) {
            // The preview starts the title as abc and passes null for edited, so typing sets no
            // flag and focus changes go to an empty lambda.
            MyStickersPackDetailTextField(remember { mutableStateOf(StickersPack(title = "abc")) }, null) { }
        }
    }
}
