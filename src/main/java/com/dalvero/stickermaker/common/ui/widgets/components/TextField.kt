/*
 * Wraps BasicTextField as a multiline field whose decoration adds start padding, an
 * alignment-dependent nudge and an optional placeholder. The caller owns the value: edits go out
 * through onValueChange and show only once the new string is passed back in, while focus changes
 * go out through onFocusChange.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme

@Composable
fun TextField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    contentTextStyle: TextStyle,
    hintTextStyle: TextStyle? = null,
    placeHolderString: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // Forwards only the focused flag, chained after the caller's own modifiers.
            onFocusChange(it.isFocused)
        },
        enabled = true,
        readOnly = false,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions.Default,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = LocalTheme.dimen.textfieldPaddingStart)
                    .offset {
                        // The offset is in pixels: with TextAlign.Start the content shifts 10 px
                        // right beyond the start padding, and any other alignment gives 0.
                        IntOffset(
                            if (contentTextStyle.textAlign == TextAlign.Start) 10 else 0,
                            0
                        )
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder needs both an empty value and a hint style; only that style's
                // color and fontSize are applied to it.
                if (value.isEmpty() && hintTextStyle != null) {
                    Text(
                        placeHolderString,
                        color = hintTextStyle.color,
                        fontSize = hintTextStyle.fontSize
                    )
                }
                // Called last so the editable text draws above the placeholder in the Box.
                innerTextField()
            }
        })
}
