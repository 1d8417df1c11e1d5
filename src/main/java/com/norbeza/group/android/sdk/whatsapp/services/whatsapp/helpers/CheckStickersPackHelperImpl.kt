/*
 * Answers install and whitelist questions for the consumer and SMB WhatsApp apps, using the
 * package manager and the content resolver. The public methods only pick a package name and leave
 * the work to the private helpers. Each whitelist check first confirms that the app is installed,
 * then resolves its whitelist content provider, then queries that provider for this SDK's
 * authority and the pack identifier.
 */
package com.norbeza.group.android.sdk.whatsapp.services.whatsapp.helpers

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys

class CheckStickersPackHelperImpl(private val context: Context) : CheckStickersPackHelper {
    private val packageManager = context.packageManager
    /**
     * Returns true if the app is absent. Returns false if its provider cannot be resolved, or the
     * query yields no cursor or no row. Otherwise returns whether the result column equals 1.
     */
    private fun isWhitelistedFromProvider(
        identifier: String,
        whatsappPackageName: String
    ): Boolean {
        // An app that isn't installed is treated as not blocking the pack
        if (!isPackageInstalled(whatsappPackageName, packageManager)) {
            return true
        }
        // The provider authority is the WhatsApp package name with the provider suffix appended.
        val stickerPackWhiteListSelectionQuery = whatsappPackageName +
                WhatsAppStringKeys.CONTENT_PROVIDER.value
        // Android 13 and later take the flags as a ComponentInfoFlags object, while older versions
        // use the int overload, which is deprecated from 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val providerFlags = PackageManager.ComponentInfoFlags.of(
                PackageManager.GET_META_DATA.toLong()
            )
            if (packageManager.resolveContentProvider(
                    stickerPackWhiteListSelectionQuery,
                    providerFlags
                ) == null
            ) {
                return false
            }
        } else {
            if (packageManager.resolveContentProvider(
                    stickerPackWhiteListSelectionQuery,
                    PackageManager.GET_META_DATA
                ) == null
            ) {
                return false
            }
        }
        val uri = Uri.Builder().scheme(
            ContentResolver.SCHEME_CONTENT
        ).authority(
            stickerPackWhiteListSelectionQuery
        ).appendPath(
            WhatsAppStringKeys.QUERY_PATH.value
        ).appendQueryParameter(
            WhatsAppStringKeys.AUTHORITY_QUERY_PARAM.value,
            MainConfigs.CONTENT_PROVIDER_AUTHORITY
        ).appendQueryParameter(
            WhatsAppStringKeys.IDENTIFIER_QUERY_PARAM.value,
            identifier
        ).build()
        // A null cursor from the resolver counts as not whitelisted.
        val cursor =
            context.contentResolver.query(uri, null, null, null, null) ?: return false
        // use closes the cursor on every return path, including when the column lookup throws.
        cursor.use {
            return if (cursor.moveToFirst()) {
                val whitelistResult =
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(
                            WhatsAppStringKeys.QUERY_RESULT_COLUMN_NAME.value
                        )
                    )
                // Only the first row is read; a value of 1 means whitelisted, and any other value
                // does not.
                whitelistResult == 1
            } else {
                false
            }
        }
    }

    /**
     * An app that is installed but disabled counts as not installed, as does a missing package,
     * which is logged at debug level.
     */
    private fun isPackageInstalled(packageName: String?, packageManager: PackageManager): Boolean {
        return try {
            val applicationInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        packageName!!,
                        PackageManager.ApplicationInfoFlags.of(
                            0
                        )
                    )
                } else {
                    packageManager.getApplicationInfo(packageName!!, 0)
                }
            applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d(WhatsAppStringKeys.TAG.value, e.message.toString())
            false
        }
    }

    override fun isWhatsAppConsumerAppInstalled(): Boolean {
        return isPackageInstalled(
            WhatsAppStringKeys.CONSUMER_WHATSAPP_PACKAGE_NAME.value,
            packageManager
        )
    }

    override fun isWhatsAppSmbAppInstalled(): Boolean {
        return isPackageInstalled(
            WhatsAppStringKeys.SMB_WHATSAPP_PACKAGE_NAME.value,
            packageManager
        )
    }

    override fun isStickerPackWhitelistedInWhatsAppConsumer(stickersPackId: String): Boolean {
        return isWhitelistedFromProvider(
            stickersPackId,
            WhatsAppStringKeys.CONSUMER_WHATSAPP_PACKAGE_NAME.value
        )
    }

    override fun isStickerPackWhitelistedInWhatsAppSmb(stickersPackId: String): Boolean {
        return isWhitelistedFromProvider(
            stickersPackId,
            WhatsAppStringKeys.SMB_WHATSAPP_PACKAGE_NAME.value
        )
    }

}
