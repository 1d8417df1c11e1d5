/*
 * Draws a white top app bar with a burger icon at the start edge and a single-line title centered
 * across the bar. Tapping the icon first runs the caller's navigation callback, then logs an
 * OPEN_MENU analytics event through the LeftMenuVM when one is present. Bar height, elevation,
 * icon size, padding and title style all come from LocalTheme inside CommonUiWidgetsTheme.
 */
package com.dalvero.stickermaker.common.ui.widgets.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent

/**
 * The vm defaults to a Hilt-provided instance, and passing null turns off event logging, as the
 * preview below does.
 */
@Composable
fun TopNavBarWithBurger(
    vm: LeftMenuVM? = hiltViewModel(),
    text: String,
    onNavigationIconClick: () -> Unit,
) {
    CommonUiWidgetsTheme {
        Box {

            TopAppBar(
                modifier = Modifier.height(LocalTheme.dimen.topNavBarHeight),
                backgroundColor = Color.White,
                elevation = LocalTheme.dimen.topNavBarWithBurgerElevation
            ) {
                // Both children are constrained to the parent and not to each other, so the title
                // is centered over the whole bar regardless of the icon's width.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (backBtn, title) = createRefs()
                    Icon(painter = painterResource(id = R.drawable.ic_burger),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(backBtn) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }.clickable {
                            onNavigationIconClick()
                            vm?.logEvent(AnalyticsEvent.OPEN_MENU)
                        }
                            .size(LocalTheme.dimen.topNavBarBackBtnIconSize)
                            .width(LocalTheme.dimen.topNavBarBackBtnIconSize)
                            .padding(start = LocalTheme.dimen.topNavBarLeftIconPadding)
                    )
                    Text(
                        text,
                        modifier = Modifier.constrainAs(title){
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalTheme.typography.topNavBarWithBurgerTitle
                        )

                }

            }
        }
    }
}

@Preview
@Composable
private fun TopNavBarPreview()
{
    // Passing vm = null avoids any Hilt view model lookup in the preview.
    TopNavBarWithBurger(vm = null, text = "Test", onNavigationIconClick = {})
}
