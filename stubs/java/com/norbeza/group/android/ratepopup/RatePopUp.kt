// Stand-in for the maker's rate popup library (not served by any registry): a small dialog with the
// logo, five stars, a rate button and a "no thanks" button. A rating of 4 or 5 opens the app's store
// page, a lower one a feedback mail; processAnswer gets true when the popup is declined or dismissed.
package com.norbeza.group.android.ratepopup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

private val roboto = FontFamily(
    Font(R.font.roboto_regular),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

@Composable
fun RatePopUp(
    options: RatePopUpOptions,
    processAnswer: (Boolean) -> Unit,
    eventLogger: (String, Map<String, String>) -> Unit,
) {
    val context = LocalContext.current
    val rating = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) { eventLogger("rate_popup_show", emptyMap()) }
    val decline = { reason: String ->
        eventLogger(reason, emptyMap())
        processAnswer(true)
    }
    Dialog(onDismissRequest = { decline("rate_popup_dismiss") }) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(options.imageResource), null, Modifier.size(options.logoSize))
            Text(
                stringResource(R.string.rate_popup_title), Modifier.padding(top = 12.dp),
                fontFamily = roboto, fontWeight = FontWeight.Bold, fontSize = 18.sp, textAlign = TextAlign.Center,
            )
            Text(
                stringResource(R.string.rate_popup_description), Modifier.padding(top = 8.dp),
                fontFamily = roboto, fontSize = 14.sp, textAlign = TextAlign.Center,
            )
            Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (star in 1..5) {
                    val icon = if (star <= rating.intValue) R.drawable.ic_star_filled else R.drawable.ic_star_empty
                    Image(
                        painterResource(icon), "$star",
                        Modifier.size(36.dp).clickable {
                            rating.intValue = star
                            eventLogger("rate_popup_star", mapOf("rating" to "$star"))
                        },
                    )
                }
            }
            Text(
                stringResource(R.string.rate_popup_best), Modifier.fillMaxWidth().padding(top = 4.dp),
                fontFamily = roboto, fontSize = 12.sp, textAlign = TextAlign.End,
            )
            Button(
                onClick = {
                    val stars = rating.intValue
                    eventLogger("rate_popup_rate", mapOf("rating" to "$stars"))
                    if (stars >= 4) openStore(context, options.appPackageName)
                    else sendFeedback(context, options.sendLogMail)
                    processAnswer(false)
                },
                enabled = rating.intValue > 0,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = options.rateButtonColor, contentColor = Color.White),
            ) {
                Text(stringResource(R.string.rate_title), fontFamily = roboto, fontWeight = FontWeight.Medium)
            }
            TextButton(onClick = { decline("rate_popup_no_thanks") }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.rate_popup_no_thanks), color = options.distractButtonColor, fontFamily = roboto)
            }
        }
    }
}

private fun openStore(context: Context, packageName: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

private fun sendFeedback(context: Context, mail: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail")))
    } catch (e: ActivityNotFoundException) {
        // No mail app: the rating is still recorded through the callbacks.
    }
}
