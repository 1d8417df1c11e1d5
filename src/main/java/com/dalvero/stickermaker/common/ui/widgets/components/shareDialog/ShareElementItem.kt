/*
 * Renders one tappable share target as a column with the item's icon above its title, wrapped in
 * the common widgets theme. The icon comes from item.getResourceId(context), so the current
 * Android context is read before layout. A tap anywhere in the column passes the same ShareItem
 * back through onClick. A preview builds a sample item from string resources.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareDialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.R
import com.dalvero.stickermaker.core.services.share.ShareItem

@Composable
fun ShareElementsItem(
    item: ShareItem,
    onClick: (ShareItem) -> Unit = { _ -> }
) {
    // Read here because painterResource below needs a drawable id, and getResourceId needs a
    // context to produce it.
    val context = LocalContext.current
    CommonUiWidgetsTheme {
        // clickable comes before padding, so the padded area is also tappable.
        Column(
            modifier = Modifier
                .clickable { onClick(item) }
                .padding(LocalTheme.dimen.shareElementPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so screen readers announce only the title text below.
            Image(
                modifier = Modifier.padding(LocalTheme.dimen.shareElementImagePadding),
                painter = painterResource(item.getResourceId(context)),
                contentDescription = null
            )
            Text(
                text = item.title,
                style = LocalTheme.typography.socialMediaTitle,
            )
        }
    }
}

@Preview
@Composable
fun ShareElementItemPreview() {
    val context = LocalContext.current
    // The item is built from string resources, with 0 and 0L filling the last two constructor
    // arguments.
    ShareElementsItem(
        ShareItem(
            context.getString(R.string.whatsapp_id),
            context.getString(R.string.whatsapp_icon),
            context.getString(R.string.whatsapp_title),
            context.getString(R.string.whatsapp_event),
            0,
            0L
        )
    )
}
