/*
 * Groups the text styles for the sticker pack recommendation UI into one object passed through
 * composition.
 */
package com.dalvero.stickermaker.feature.stickerspacks.theme

import androidx.compose.ui.text.TextStyle

class Typography(
    val stickersPackRecommendHeaderText: TextStyle,
    val stickersPackRecommendPackTitleText: TextStyle,
    val stickersPackRecommendPackPriceText: TextStyle,
    val stickersPackRecommendPackAddedText: TextStyle,
)
