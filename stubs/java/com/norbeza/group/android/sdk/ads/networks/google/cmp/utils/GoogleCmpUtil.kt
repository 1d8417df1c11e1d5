// Stand-in for the maker's ads SDK (not served by any registry): what the consent (CMP) stand-in
// stored, kept in the app's shared preferences.
package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object GoogleCmpUtil {
    private const val PREFS = "ook_ads_cmp"
    private const val KEY_REQUIRED = "cmp_required"
    private const val KEY_SHOWN = "cmp_form_shown"

    /** True once a consent request found GDPR required, until one finds it not required. */
    fun isCmpRequired(activity: Activity): Boolean = prefs(activity).getBoolean(KEY_REQUIRED, false)

    internal fun setCmpRequired(context: Context, required: Boolean) =
        prefs(context).edit().putBoolean(KEY_REQUIRED, required).apply()

    internal fun wasFormShown(context: Context): Boolean = prefs(context).getBoolean(KEY_SHOWN, false)

    internal fun setFormShown(context: Context) = prefs(context).edit().putBoolean(KEY_SHOWN, true).apply()

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
