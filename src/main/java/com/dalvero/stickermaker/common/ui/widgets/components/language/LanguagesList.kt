/*
 * Renders a scrollable list with one rounded, clickable row for each entry in
 * LanguageConfigService.list, coloured green200 when the entry equals state.selectedLanguage.value
 * and gray600 otherwise. A tap only passes that entry to listener.changeLanguage, so the highlight
 * moves only after whoever owns LanguageState updates selectedLanguage and the list recomposes.
 * Each row places its icon, name and check mark through ConstraintLayout references.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalvero.stickermaker.common.ui.helpers.clickable
import com.dalvero.stickermaker.common.ui.theme.gray600
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageListener
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.services.configs.LanguageConfigService

@Composable
fun LanguagesList(
    state: LanguageState,
    listener: LanguageListener,
) {
    // The side padding is a modifier, so it narrows the whole column. The top and bottom gaps are
    // content padding, so they scroll with the rows, and both use languageListTopPadding.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = LocalTheme.dimen.languageItemStartPadding,
                end = LocalTheme.dimen.languageItemEndPadding
            ),
        contentPadding = PaddingValues(
            top = LocalTheme.dimen.languageListTopPadding,
            bottom = LocalTheme.dimen.languageListTopPadding,
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The rows come from the service's list, not from state, so state only decides which row
        // is highlighted.
        LanguageConfigService.list.let { list ->
            items(count = list.size) {
                with(list[it]) {
                    // The vertical padding comes before clip and background, so it leaves
                    // uncoloured space between rows rather than enlarging the coloured area.
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(vertical = LocalTheme.dimen.languageItemVerticalPadding)
                            .fillMaxWidth()
                            .height(LocalTheme.dimen.languageItemHeight)
                            .clip(RoundedCornerShape(LocalTheme.dimen.languageRoundCorner))
                            .clickable {
                                listener.changeLanguage.invoke(this)
                            }
                            .background(
                                color = if (this == state.selectedLanguage.value) green200 else gray600
                            ),
                    ) {
                        // The three references let the name be constrained against iconRef, so the
                        // icon is always laid out before the name.
                        val (iconRef, nameRef, checkedIconRef) = createRefs()
                        LanguageIcon(icon, iconRef)
                        // this@with is needed because inside the ConstraintLayout content, this
                        // refers to the layout scope, not the language entry.
                        LanguageName(this@with, state, nameRef, iconRef)
                        LanguageCheckedIcon(this@with, checkedIconRef, state)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun LanguagesPageContentPreview() {
    // The preview applies the theme but places no content inside it.
    CommonUiWidgetsTheme {

    }
}
