/*
 * Shows a rating pop-up inside the widgets theme and sends its results to a RatingDialogListener.
 * RatingDialog lets RateDialogInitializer supply the listener, while RatingDialogUi builds
 * RatePopUpOptions from the context and shared preferences and hands them to RatePopUp. The answer
 * goes to closeDialog and logged events to logEvent.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norbeza.group.android.ratepopup.RatePopUp
import com.norbeza.group.android.ratepopup.RatePopUpOptions
import com.dalvero.stickermaker.common.ui.theme.gray220
import com.dalvero.stickermaker.common.ui.theme.green200
import com.dalvero.stickermaker.common.ui.widgets.R
import com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.helpers.RateDialogInitializer
import com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.helpers.RatingDialogListener
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.core.utils.SharedPreference

@Composable
fun RatingDialog(){
    CommonUiWidgetsTheme {
        // The listener comes from the value RateDialogInitializer passes into this block, not from
        // a parameter.
        RateDialogInitializer {
            RatingDialogUi(it.listener)
        }
    }
}

@Composable
fun RatingDialogUi(listener: RatingDialogListener) {
    val context = LocalContext.current
    // A null stored metric id becomes an empty string, so fetchApiKey never receives null.
    val ratePopUpOptions = RatePopUpOptions(
        imageResource = R.drawable.ic_rate_image,
        rateButtonColor = green200,
        distractButtonColor = gray220,
        sendLogMail = "rating.contact@mail.example",
        appPackageName = context.packageName,
        fetchApiKey = SharedPreference.getUserAppMetricId(context) ?: "",
        logoSize = 90.dp,
        loaderColor = green200
    )
    RatePopUp(
        options = ratePopUpOptions,
        processAnswer = { answer ->
            listener.closeDialog(answer)
        },
        eventLogger = { eventName, mapInfo ->
            listener.logEvent(eventName,mapInfo)
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun RatingDialogPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Empty lambdas fill the close and log callbacks, so the preview renders without
        // RateDialogInitializer.
        RatingDialogUi(RatingDialogListener({}, { _, _ -> }))
    }
}
