/*
 * Builds the content of the left navigation drawer: a header, a divider and a body listing menu
 * entries. Rate, feedback and language entries are always shown, and a data-management entry is
 * appended when the view model reports that Google CMP is required for the current activity. When
 * an entry is tapped, a coroutine closes the drawer after a short delay. At the same time, the
 * entry's type name is passed to the view model together with the navigator and the activity.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu

import android.app.Activity

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.gray23
import com.dalvero.stickermaker.common.ui.widgets.R as WidgetsR
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LeftMenu(
    drawerWidth: Dp,
    scaffoldState: ScaffoldState?,
    viewModel: LeftMenuVM? = hiltViewModel(),
    navigator: AppNavigator
) {

    // This scope belongs to the composition, so a pending drawer close is cancelled if LeftMenu
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The hosting context must be an Activity; otherwise this cast throws ClassCastException.
    val context = LocalContext.current as Activity

    // The list is mutable so that the optional entry can be appended. It is rebuilt on every
    // recomposition.
    val items = mutableListOf(
        MenuItem(
            type = MenuItemType.RATE,
            title = stringResource(id = R.string.left_menu_rate_app),
            contentDescription = stringResource(id = R.string.left_menu_rate_app),
            icon = WidgetsR.drawable.ic_drawer_rate
        ),
        MenuItem(
            type = MenuItemType.FEEDBACK,
            title = stringResource(id = R.string.left_menu_feedback),
            contentDescription = stringResource(id = R.string.left_menu_feedback),
            icon = WidgetsR.drawable.ic_drawer_feedback
        ),
        MenuItem(
            type = MenuItemType.LANGUAGE,
            title = stringResource(id = R.string.left_menu_language),
            contentDescription = stringResource(id = R.string.left_menu_language),
            icon = WidgetsR.drawable.ic_drawer_language
        ),
    )

    // A null view model makes the comparison false, so the data-management entry is left out; when
    // present, it is added last.
    if (viewModel?.isGoogleCmpRequired(context) == true) {
        items.add(
            MenuItem(
                type = MenuItemType.DATA_MANAGEMENT,
                title = stringResource(id = R.string.privacy_ads_title),
                contentDescription = stringResource(id = R.string.privacy_ads_title),
                icon = WidgetsR.drawable.ic_privacy_ads
            )
        )
    }

    CommonUiWidgetsTheme {
        Column(modifier = Modifier) {
            LeftMenuHeader(drawerWidth)
            Divider(
                color = gray23,
                thickness = LocalTheme.dimen.leftMenuThickness,
            )
            LeftMenuBody(
                items = items,
                onItemClick = { menuItem ->
                    try {
                        // Close the drawer shortly after the click, then handle the option
                        coroutineScope.launch {
                            // delay returns Unit, so run only sequences the close after the 100 ms
                            // pause. A null scaffoldState or drawerState skips the close.
                            delay(100).run {
                                scaffoldState?.drawerState?.close()
                            }
                        }
                        // This runs right away, not after the drawer closes, because launch
                        // returns immediately. The type is sent as a string, e.g.
                        // "DATA_MANAGEMENT".
                        viewModel?.onOptionClicked(
                            type = menuItem.type.name,
                            navigator = navigator,
                            activity = context
                        )
                    } catch (ex: IllegalStateException) {
                        // Only IllegalStateException is caught here and logged under the
                        // Performance type.
                        LogUtil.e(LogType.Performance, ex)
                    }
                }
            )
        }
    }
}

/**
 * The preview renders only the header at a 300 dp width, so it needs no view model or navigator.
 */
@Preview
@Composable
private fun LeftMenuContentPreview() {
    CommonUiWidgetsTheme {
        LeftMenuHeader(300.dp)
    }
}
