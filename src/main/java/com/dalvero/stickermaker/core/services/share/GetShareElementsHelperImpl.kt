/*
 * Builds the list of installed share targets from string resources, keeps only apps whose package
 * lookup succeeds, and orders them by stored share history. buildItems clears the shared
 * shareItems list and pushes each candidate through addItem. It then sorts and reverses the list,
 * so the targets shared most often come first, and on ties the one shared most recently. addItem
 * reads each app's count and date from SharedPreference, so each build reflects the history saved
 * up to that moment.
 */
package com.dalvero.stickermaker.core.services.share

import android.content.Context
import android.provider.Telephony
import com.dalvero.stickermaker.core.R
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.getPackageInfo
import javax.inject.Inject

class GetShareElementsHelperImpl @Inject constructor(
    private val mContext: Context
) : GetShareElementsHelper {

    /**
     * Filled by addItem; buildItems clears it first so repeated calls never duplicate entries.
     */
    private val shareItems = mutableListOf<ShareItem>()

    override fun buildItems(): List<ShareItem> {
        shareItems.clear()
        addItem(
            mContext.getString(R.string.skype_id),
            mContext.getString(R.string.skype_icon),
            mContext.getString(R.string.skype_title),
            mContext.getString(R.string.skype_event)
        )
        // The SMS entry uses whatever app is the device default; when none is set the lookup
        // yields null and no SMS target is added.
        getDefaultSmsPackage()?.let {
            addItem(
                it,
                mContext.getString(R.string.sms_icon),
                mContext.getString(R.string.sms_title),
                mContext.getString(R.string.sms_event)
            )
        }
        addItem(
            mContext.getString(R.string.telegram_id),
            mContext.getString(R.string.telegram_icon),
            mContext.getString(R.string.telegram_title),
            mContext.getString(R.string.telegram_event)
        )
        addItem(
            mContext.getString(R.string.vk_id),
            mContext.getString(R.string.vk_icon),
            mContext.getString(R.string.vk_title),
            mContext.getString(R.string.vk_event)
        )
        addItem(
            mContext.getString(R.string.facebook_id),
            mContext.getString(R.string.facebook_icon),
            mContext.getString(R.string.facebook_title),
            mContext.getString(R.string.facebook_event)
        )
        addItem(
            mContext.getString(R.string.ok_id),
            mContext.getString(R.string.ok_icon),
            mContext.getString(R.string.ok_title),
            mContext.getString(R.string.ok_event)
        )
        addItem(
            mContext.getString(R.string.viber_id),
            mContext.getString(R.string.viber_icon),
            mContext.getString(R.string.viber_title),
            mContext.getString(R.string.viber_event)
        )
        addItem(
            mContext.getString(R.string.whatsapp_id),
            mContext.getString(R.string.whatsapp_icon),
            mContext.getString(R.string.whatsapp_title),
            mContext.getString(R.string.whatsapp_event)
        )
        // The ascending sort followed by a reversal gives descending order. Counts 5 and 2 put the
        // 5-count app first, and two apps with count 3 put the one with the later shareDate first.
        return sortShareItem(shareItems).reversed()
    }

    private fun getDefaultSmsPackage(): String? = Telephony.Sms.getDefaultSmsPackage(mContext)

    override fun sortShareItem(shareItemList: List<ShareItem>): List<ShareItem> {
        return shareItemList.sortedWith(compareBy({ it.sharedCount }, { it.shareDate }))
    }

    override fun addItem(appId: String, icon: String, title: String, event: String) {
        // Apps whose package lookup fails are skipped, so the list holds only installed targets.
        if (isAppAvailable(appId)) shareItems.add(
            ShareItem(
                appId,
                event,
                icon,
                title,
                SharedPreference.getCountOfProviderShare(appId, mContext),
                SharedPreference.getProviderShareData(appId, mContext)
            )
        )
    }

    /**
     * Any exception from the package lookup, not only a missing-package one, counts as
     * unavailable.
     */
    private fun isAppAvailable(appId: String) = try {
        mContext.getPackageInfo(appId)

        true
    } catch (e: Exception) {
        false
    }
}
