// Stand-in for the maker's rate popup library (not served by any registry): look and targets of the popup.
package com.norbeza.group.android.ratepopup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class RatePopUpOptions(
    val imageResource: Int,
    val rateButtonColor: Color,
    val distractButtonColor: Color,
    val sendLogMail: String,
    val appPackageName: String,
    val fetchApiKey: String,
    val logoSize: Dp,
    val loaderColor: Color,
)
