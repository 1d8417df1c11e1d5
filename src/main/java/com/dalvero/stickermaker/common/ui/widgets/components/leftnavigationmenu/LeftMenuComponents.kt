/*
 * Builds the parts of a left navigation drawer in Compose: a centered header with the drawer icon
 * and the app's release name, and a scrolling list of menu rows. Every size, padding and text
 * style is read from LocalTheme, so these composables must be called inside the theme that
 * provides it. The body keeps no state: the caller supplies the items and gets the tapped MenuItem
 * back through onItemClick.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.R as CoreR

import java.util.Locale

// region :: Header
@Composable
internal fun LeftMenuHeader(width: Dp) {
    // Because width comes first, fillMaxWidth can only fill that fixed width, so the header is
    // exactly as wide as the width argument.
    Column(
        modifier = Modifier
            .width(width)
            .fillMaxWidth()
            .padding(
                top = LocalTheme.dimen.leftMenuHeaderPaddingTop,
                bottom = LocalTheme.dimen.leftMenuHeaderPaddingBottom
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the drawer icon as decorative for accessibility
        // services.
        Image(
            modifier = Modifier.size(LocalTheme.dimen.leftMenuIconSize),
            painter = painterResource(R.drawable.ic_drawer),
            contentDescription = null
        )
        // Upper-casing uses the device's default locale, so letter mapping follows that locale's
        // casing rules.
        Text(
            text = stringResource(CoreR.string.app_name_release).uppercase(Locale.getDefault()),
            style = LocalTheme.typography.drawerTitle,
            modifier = Modifier.padding(top = LocalTheme.dimen.leftMenuHeaderTitlePaddingTop)
        )
    }
}
// endregion

// region :: Body
@Composable
internal fun LeftMenuBody(
    items: List<MenuItem>,
    modifier: Modifier = Modifier,
    onItemClick: (MenuItem) -> Unit
) {
    // This spacer is emitted into the caller's layout as a sibling of the list, not inside it, so
    // where it lands depends on the parent container.
    Spacer(modifier = Modifier.height(LocalTheme.dimen.leftMenuHeaderSpacer))
    LazyColumn(modifier = modifier) {
        // Rows are not keyed, so they are tracked by position. Because clickable comes before
        // padding, the padded area is also tappable.
        items(items) { item: MenuItem ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }
                    .padding(
                        start = LocalTheme.dimen.leftMenuListPaddingHorizontal,
                        top = LocalTheme.dimen.leftMenuListPaddingVertical,
                        bottom = LocalTheme.dimen.leftMenuListPaddingVertical
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon uses the item's own description for accessibility, unlike the
                // decorative header icon.
                Image(
                    painter = painterResource(item.icon), contentDescription = item.contentDescription,
                    modifier = Modifier.size(LocalTheme.dimen.leftMenuListIconSize),
                )
                Spacer(modifier = Modifier.width(LocalTheme.dimen.leftMenuListSpacer))
                // The weight gives the title all width left after the icon and spacer. Its own
                // vertical centering overrides the row's top alignment.
                Text(
                    text = item.title, style = LocalTheme.typography.drawerOption,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                )
            }
        }
    }
}
// endregion

// region :: Preview

@Preview
@Composable
private fun LeftMenuHeaderPreview() {
    CommonUiWidgetsTheme {
    }
}
// endregion
