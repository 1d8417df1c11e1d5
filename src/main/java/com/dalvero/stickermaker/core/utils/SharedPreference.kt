/*
 * Keeps app flags, strings and counters in one private preferences file named by TAG. Each public
 * method ties a fixed key to a private typed getter or setter. Every call reopens the same file
 * through getPreferences, so all methods share that state and no setup call is needed first.
 * Counters are read, increased by one and written back. Strings, booleans and ints are saved with
 * commit, while longs are saved with apply. Per-app share counts and dates use keys built from a
 * prefix plus an app id.
 */
package com.dalvero.stickermaker.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import java.util.Calendar
import kotlin.jvm.JvmStatic

object SharedPreference {

    /**
     * Used as the name of the preferences file, not as a log tag.
     */
    private const val TAG = "sharedPreference"
    private const val TUTORIAL_KEY = "tutorial"
    private const val LANGUAGE_KEY = "language"
    private const val METRICA_PREF_KEY = "metricaPrefKey"

    private const val ADD_STICKERS_PACK_KEY = "addStickersPack"
    private const val CREATE_STICKERS_PACK_KEY = "createStickersPack"

    /**
     * Public prefixes joined to an app id to form per-app keys; for example, COUNT_FIELD with
     * appId "x" gives "count-x".
     */
    const val COUNT_FIELD = "count-"
    const val DATE_FIELD = "date-"

    private const val CLOSED_RATING_DIALOG_COUNT_KEY = "ratePopUpShownSecond"
    private const val RATE_POPUP_KEY = "ratePopUp"

    /**
     * Public, unlike most keys here, so code outside this object can name the same entry.
     */
    const val ACTUAL_SENT_POSTCARDS = "actual_send_postcards"

    private const val DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY = "displayed_notification_permission_count"
    private const val CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY = "closed_notification_permission_count"

    private const val LAUNCH_KEY = "launch"
    private const val SHARE_STICKER_KEY = "shareSticker"

    private fun getPreferences(mContext: Context): SharedPreferences {
        return mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    /**
     * Returns a nullable editor, so every setter reaches it through safe calls.
     */
    private fun getPreferencesEditor(mContext: Context): SharedPreferences.Editor? {
        return getPreferences(mContext).edit()
    }

    /**
     * A key that was never stored reads as an empty string rather than null.
     */
    fun getString(mContext: Context, key: String): String? {
        return getPreferences(mContext).getString(key, "")
    }

    private fun setString(mContext: Context, key: String, value: String) {
        val editor = getPreferencesEditor(mContext)
        editor?.putString(key, value)
        // commit writes synchronously, so the value is on disk before this method returns.
        editor?.commit()
    }

    private fun getBoolean(mContext: Context, key: String, defValue: Boolean = false): Boolean {
        return getPreferences(mContext).getBoolean(key, defValue)
    }

    private fun setBoolean(mContext: Context, key: String, value: Boolean) {
        val editor = getPreferencesEditor(mContext)
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    /**
     * A true flag changes the default for a missing key from 0 to -1. Every caller shown passes
     * false, so missing counters read as 0.
     */
    private fun getInt(mContext: Context, key: String, isCountJustForThisSession: Boolean): Int {
        var defaultValue = 0
        if (isCountJustForThisSession) {
            defaultValue = -1
        }
        return getPreferences(mContext).getInt(key, defaultValue)
    }

    private fun getLong(mContext: Context, key: String): Long {
        return getPreferences(mContext).getLong(key, 0L)
    }

    private fun setInt(mContext: Context, value: Int, key: String) {
        val editor = getPreferencesEditor(mContext)
        editor?.putInt(key, value)
        editor?.commit()
    }

    /**
     * Uses apply instead of commit, so it returns before the disk write ends. Reads in the same
     * process still see the new value at once.
     */
    fun setLong(mContext: Context, value: Long, key: String) {
        val editor = getPreferencesEditor(mContext)
        editor?.putLong(key, value)
        editor?.apply()
    }

    /**
     * Defaults to true, so a fresh install shows the tutorial until a false value is stored.
     */
    fun needToShowTutorial(mContext: Context): Boolean {
        return getBoolean(mContext, TUTORIAL_KEY, true)
    }

    /**
     * The default of false means calling this without an argument turns the tutorial off.
     */
    fun setTutorialAsEnabled(mContext: Context, isEnabled: Boolean = false) {
        setBoolean(mContext, TUTORIAL_KEY, isEnabled)
    }

    fun setAppLanguage(mContext: Context, languageCode: String) {
        setString(mContext, LANGUAGE_KEY, languageCode)
    }

    fun getAppLanguage(mContext: Context): String? {
        return getString(mContext, LANGUAGE_KEY)
    }

    fun setUserAppMetricId(mContext: Context, id: String) {
        setString(mContext, METRICA_PREF_KEY, id)
    }

    fun getUserAppMetricId (mContext: Context): String? {
        return getString(mContext, METRICA_PREF_KEY)
    }

    /**
     * The literal key "AD_CONFIGS" must match the one in setDevConfigs, or reads and writes would
     * miss each other.
     */
    fun getDevConfigs(mContext: Context): String? {
        return getString(mContext, "AD_CONFIGS")
    }

    fun setDevConfigs(mContext: Context, json: String) {
        setString(mContext, "AD_CONFIGS", json)
    }

    /**
     * A missing count reads as 0, so the first call stores 1 and logs "Launch Nr: 1".
     */
    fun logLaunch(mContext: Context) {
        var countLaunch = countNrOfAppLaunches(mContext)
        countLaunch += 1
        setInt(mContext, countLaunch, LAUNCH_KEY)
        LogUtil.d(LogType.Ads, "Launch Nr: $countLaunch")
    }

    fun countNrOfAppLaunches (mContext: Context): Int {
        return getInt(mContext, LAUNCH_KEY, false)
    }

    fun logAddingStickersPackToWhatsApp(mContext: Context) {
        var countPackAdded: Int = countNrOfAddedStickersPacksToWhatsApp(mContext)
        countPackAdded += 1
        setInt(mContext, countPackAdded, ADD_STICKERS_PACK_KEY)
        LogUtil.d(LogType.Ads, "Added stickers pack to WhatsApp nr: $countPackAdded")
    }

    fun countNrOfAddedStickersPacksToWhatsApp (mContext: Context): Int {
        return getInt(mContext, ADD_STICKERS_PACK_KEY, false)
    }

    /**
     * JvmStatic lets Java code call this as a plain static method on SharedPreference.
     */
    @JvmStatic
    fun logCreatedStickersPacks(mContext: Context) {
        var countPackCreated = countNrOfCreatedStickers(mContext)
        countPackCreated += 1
        setInt(mContext, countPackCreated, CREATE_STICKERS_PACK_KEY)
        LogUtil.d(LogType.Ads, "Created stickers nr: $countPackCreated")
    }

    @JvmStatic
    fun countNrOfCreatedStickers (mContext: Context): Int {
        return getInt(mContext, CREATE_STICKERS_PACK_KEY, false)
    }

    /**
     * Reads the count for this app id and stores it plus one; for example, a stored 2 becomes 3.
     */
    fun iterateProviderShareCount(appId: String, context: Context){
        setInt(context, getCountOfProviderShare(appId, context) + 1, COUNT_FIELD + appId)
    }

    fun getCountOfProviderShare(appId: String, context: Context): Int{
        return getInt(context, COUNT_FIELD + appId, false)
    }

    /**
     * Stores the current time as epoch milliseconds under DATE_FIELD plus the app id.
     */
    fun setProviderShareDate(appId: String, context: Context) {
        setLong(context, Calendar.getInstance().time.time, DATE_FIELD + appId)
    }

    /**
     * Returns 0 when no date has been stored for this app id.
     */
    fun getProviderShareData(appId: String, context: Context): Long {
        return getLong(context, DATE_FIELD + appId)
    }

    /**
     * Overwrites the stored number rather than adding to it.
     */
    fun setActualSentPostcards(context: Context, actualSentPostcards: Int) {
        setInt(context, actualSentPostcards, ACTUAL_SENT_POSTCARDS)
    }

    fun getActualSentPostcards(context: Context): Int {
        return getInt(context, ACTUAL_SENT_POSTCARDS, false)
    }

    fun countNrOfDisplayedNotificationPermission(context: Context): Int {
        return getInt(context, DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY, false)
    }

    /**
     * Same read, add one, write pattern as the launch counter, but it logs nothing.
     */
    fun incrementNrOfDisplayedNotificationPermission (mContext: Context) {
        val count = countNrOfDisplayedNotificationPermission(mContext) + 1
        setInt(mContext, count, DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY)
    }

    fun countNrOfClosedNotificationPermission(context: Context): Int {
        return getInt(context, CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY, false)
    }

    fun incrementNrOfClosedNotificationPermission (mContext: Context) {
        val count = countNrOfClosedNotificationPermission(mContext) + 1
        setInt(mContext, count, CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY)
    }

    fun incrementNrOfClosedRatingDialog(mContext: Context) {
        val count = countNrOfClosedRatingDialog(mContext) + 1
        setInt(mContext, count, CLOSED_RATING_DIALOG_COUNT_KEY)
    }

    fun countNrOfClosedRatingDialog(mContext: Context): Int {
        return getInt(mContext, CLOSED_RATING_DIALOG_COUNT_KEY, false)
    }

    /**
     * Writes false under the key that needToShowRatingDialog reads with a default of true, so the
     * dialog stays hidden from then on.
     */
    fun setRatingDialogAsHiddenForever(mContext: Context) {
        setBoolean(mContext, RATE_POPUP_KEY, false)
    }

    fun needToShowRatingDialog(mContext: Context): Boolean {
        return getBoolean(mContext, RATE_POPUP_KEY, true)
    }

    /**
     * The permission string itself is used as the key, so it shares one namespace with the fixed
     * keys above.
     */
    fun setFirstTimeAskingNotificationPermission(context: Context, permission: String, isFirstTime: Boolean) {
        setBoolean(context, permission, isFirstTime)
    }

    /**
     * Returns true until setFirstTimeAskingNotificationPermission stores false for this
     * permission.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean {
        return getBoolean(context, permission, true)
    }

    fun countNrOfSharedSticker(mContext: Context): Int {
        return getInt(mContext, SHARE_STICKER_KEY, false)
    }

    /**
     * On first use the count goes from 0 to 1, and it is stored with commit before the log line
     * runs.
     */
    fun logShareSticker(mContext: Context) {
        var counter = countNrOfSharedSticker(mContext)
        counter += 1
        setInt(mContext, counter, SHARE_STICKER_KEY)
        LogUtil.d(LogType.Ads, "Share sticker nr: $counter")
    }

}
