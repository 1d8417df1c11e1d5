// Stand-in for the maker's ads SDK (not served by any registry): consent (CMP) states. `event` is the
// analytics event the app logs for a state; blank means the state is not logged.
package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

enum class GoogleCmpStatus(val event: String) {
    NONE(""),
    DISMISS("cmp_dismiss"),
    SHOW("cmp_show"),
    ALREADY_ACCEPTED("cmp_already_accepted"),
    NOT_REQUIRED("cmp_not_required"),
    IS_DISABLED("cmp_is_disabled"),
    AUTO_REQUEST("cmp_auto_request"),
    MANUAL_REQUEST("cmp_manual_request"),
    NOT_TIME_TO_SHOW(""),
}
