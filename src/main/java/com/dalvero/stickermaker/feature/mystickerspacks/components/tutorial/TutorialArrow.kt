/*
 * Draws a spotlight arrow at the end of a column, only while the tutorial flag is true and a
 * non-zero offset has been given. The arrow starts fully transparent and becomes opaque after it
 * is first composed with a usable offset.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils
import com.dalvero.stickermaker.feature.mystickerspacks.R
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme

@Composable
internal fun ColumnScope.TutorialArrow(
    needToShowTutorial: MutableState<Boolean>,
    arrowTopPadding: MutableState<Offset>,
) {

    // Starts at 0 so the first composed frame is invisible; a later write of 1 recomposes the
    // arrow as opaque.
    val alphaState = remember {
        mutableStateOf(0f)
    }

    val arrowDrawablePainter = getArrowDrawablePainter()
    // An offset equal to Offset.Zero is treated as absent, so nothing is drawn.
    if (needToShowTutorial.value && arrowTopPadding.value != Offset.Zero) {
        // Top padding is the offset's y converted from pixels to dp plus a theme gap, e.g. y=300px
        // at density 2 gives 150dp plus the gap; end padding equals the floating button size.
        Image(
            painter = arrowDrawablePainter,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.End)
                .fillMaxHeight()
                .weight(1f)
                .padding(
                    top = with(LocalDensity.current) { arrowTopPadding.value.y.toDp() } +
                            LocalTheme.dimen.myStickersPacksTutorialTopArrowPadding,
                    end = LocalTheme.dimen.myStickersFloatingBtnSize,
                )
                .alpha(alphaState.value),
            contentScale = ContentScale.FillHeight,
        )
        // Written after the Image call, so the new alpha shows on the next recomposition, not the
        // current one.
        if (arrowTopPadding.value != Offset.Zero) {
            alphaState.value = 1f
        }
    }
}

@Composable
fun getArrowDrawablePainter(): Painter {
    // Tablets get a separate arrow drawable from phones.
    return if (Utils.isTablet(LocalContext.current)) {
        painterResource(R.drawable.tablet_spotlight_arrow)
    } else {
        painterResource(R.drawable.spotlight_arrow)
    }
}
