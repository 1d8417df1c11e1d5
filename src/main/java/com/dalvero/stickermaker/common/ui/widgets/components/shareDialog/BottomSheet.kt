/*
 * Shows share targets in a fixed-column grid with a clickable uppercase title below it, and both
 * report through a single onClick callback. A grid tile passes its ShareItem, while the title
 * passes null, so callers must treat null as the choose-other choice. getColumnNumber sets the
 * column count by device type.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareDialog

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.utils.isTablet
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.share.ShareItem

const val PHONE_ROWS = 5

@Composable
fun BottomSheet(
    data: List<ShareItem>,
    onClick: (ShareItem?) -> Unit,
) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.Center) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(getColumnNumber(context)),
            modifier = Modifier.padding(5.dp),
        ) {
            // Each index maps to data[it]; an empty list draws no tiles, but the title still
            // appears.
            items(data.size) { ShareElementsItem(data[it], { item -> onClick(item) }) }
        }
        // Tapping this title calls onClick(null) rather than passing an item.
        Text(
            text = stringResource(R.string.chose_other_title).uppercase(),
            modifier = Modifier
                .padding(
                    top = LocalTheme.dimen.choseOtherPaddingTop,
                    bottom = LocalTheme.dimen.choseOtherPaddingBottom,
                )
                .align(Alignment.CenterHorizontally)
                .clickable { onClick(null) },
            style = LocalTheme.typography.choseOtherTitle,
        )
    }
}

/**
 * Despite the ROWS names, these values set the number of grid columns: 6 on tablets and 5 on
 * phones.
 */
fun getColumnNumber(context: Context) = if (context.isTablet()) TABLET_ROWS else PHONE_ROWS

const val TABLET_ROWS = 6
