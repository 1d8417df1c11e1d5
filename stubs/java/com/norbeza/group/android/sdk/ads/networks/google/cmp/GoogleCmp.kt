// Stand-in for the maker's ads SDK consent manager (Google CMP wrapper; not served by any registry,
// ads are not rebuilt). It shows no consent form: it reports the request, then completes with the
// status that its options lead to, and stores whether consent is required.
package com.norbeza.group.android.sdk.ads.networks.google.cmp

import android.app.Activity
import android.util.Log
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil

class GoogleCmp(private val activity: Activity) {
    private var verbose = false

    fun setVerboseLogging(enabled: Boolean) {
        verbose = enabled
    }

    /**
     * Disabled CMP completes with IS_DISABLED. Otherwise the request (AUTO_REQUEST or MANUAL_REQUEST)
     * is reported, then it completes with NOT_REQUIRED when GDPR does not apply, DISMISS for a manual
     * request (the form is opened and closed), ALREADY_ACCEPTED when the form was shown before, and
     * SHOW the first time. This stand-in has no failing step, so onErrorMsgListener is never called.
     */
    fun loadCmp(
        options: CmpOptions,
        onStatusChange: (GoogleCmpStatus) -> Unit,
        onCompleteListener: (GoogleCmpStatus) -> Unit,
        onErrorMsgListener: (GoogleCmpStatus, String) -> Unit,
    ) {
        if (!options.enableForDebugging) {
            complete(GoogleCmpStatus.IS_DISABLED, onCompleteListener)
            return
        }
        onStatusChange(if (options.isManualRequest) GoogleCmpStatus.MANUAL_REQUEST else GoogleCmpStatus.AUTO_REQUEST)
        GoogleCmpUtil.setCmpRequired(activity, options.isGdprRequired)
        val status = when {
            !options.isGdprRequired -> GoogleCmpStatus.NOT_REQUIRED
            options.isManualRequest -> GoogleCmpStatus.DISMISS
            GoogleCmpUtil.wasFormShown(activity) -> GoogleCmpStatus.ALREADY_ACCEPTED
            else -> GoogleCmpStatus.SHOW
        }
        if (options.isGdprRequired) GoogleCmpUtil.setFormShown(activity)
        complete(status, onCompleteListener)
    }

    private fun complete(status: GoogleCmpStatus, onCompleteListener: (GoogleCmpStatus) -> Unit) {
        if (verbose) Log.d("GoogleCmp", "consent status: $status")
        onCompleteListener(status)
    }
}
