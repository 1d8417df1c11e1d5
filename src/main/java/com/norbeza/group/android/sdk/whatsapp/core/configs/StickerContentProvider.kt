/*
 * Exposes the saved stickers packs to other apps through a read-only content provider. onCreate
 * derives the authority from the app package name and registers URI patterns for metadata, sticker
 * lists and image assets. query and getType dispatch on the matcher code: query builds
 * MatrixCursor results for all packs, one pack, or the stickers of one pack, and getType returns a
 * matching MIME string. openAssetFile does not use the matcher; it takes the pack identifier and
 * file name from the last two path segments and opens the stored image. Each lookup re-reads the
 * saved list through ReadWriteData, and insert, update and delete all throw.
 */
package com.norbeza.group.android.sdk.whatsapp.core.configs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils

import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.PreferenceManager
import com.norbeza.group.android.sdk.whatsapp.core.utils.ReadWriteData
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppIntKeys
import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys

import java.io.FileNotFoundException

internal class StickerContentProvider : ContentProvider() {

    /**
     * Starts with NO_MATCH, so any URI not added in onCreate matches to that code and falls into
     * the throwing branches of query and getType.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        // The authority must be set before the addURI calls below, which read it; with a null
        // context it keeps its MainConfigs default. PreferenceManager is initialized before the
        // saved list is read further down.
        context?.let {
            MainConfigs.CONTENT_PROVIDER_AUTHORITY = it.packageName + ".whatsapp"
            PreferenceManager.with(it)
        }

        uriMatcher.addURI(
            MainConfigs.CONTENT_PROVIDER_AUTHORITY,
            WhatsAppStringKeys.METADATA.value,
            WhatsAppIntKeys.METADATA_CODE.value
        )

        uriMatcher.addURI(
            MainConfigs.CONTENT_PROVIDER_AUTHORITY,
            WhatsAppStringKeys.METADATA.value + "/*",
            WhatsAppIntKeys.METADATA_CODE_FOR_SINGLE_PACK.value
        )

        uriMatcher.addURI(
            MainConfigs.CONTENT_PROVIDER_AUTHORITY,
            WhatsAppStringKeys.STICKERS.value + "/*",
            WhatsAppIntKeys.STICKERS_CODE.value
        )
        // Asset patterns are registered only for packs that are in the saved list when onCreate
        // runs: one tray-icon path per pack and one path per sticker, each shaped as asset
        // segment, pack identifier, file name.
        for (stickerPack in stickerPackList) {
            uriMatcher.addURI(
                MainConfigs.CONTENT_PROVIDER_AUTHORITY,
                WhatsAppStringKeys.STICKERS_ASSET.value + "/" + stickerPack.identifier + "/" + stickerPack.trayImageFile,
                WhatsAppIntKeys.STICKER_PACK_TRAY_ICON_CODE.value
            )
            for (sticker in stickerPack.stickers) {
                uriMatcher.addURI(
                    MainConfigs.CONTENT_PROVIDER_AUTHORITY,
                    WhatsAppStringKeys.STICKERS_ASSET.value + "/" + stickerPack.identifier + "/" + sticker.imageFileName,
                    WhatsAppIntKeys.STICKERS_ASSET_CODE.value
                )
            }
        }

        // Returning true tells the platform the provider loaded.
        return true
    }

    /**
     * A getter rather than a stored list, so each access calls ReadWriteData again and reflects
     * packs saved after creation.
     */
    private val stickerPackList: List<StickersPackDTO>
        get() = ReadWriteData.getStickersPacksSavedList()

    /**
     * Returns a cursor for the first pack whose identifier equals the last path segment; with no
     * match it returns a cursor that has the columns but no rows.
     */
    private fun getCursorForSingleStickerPack(uri: Uri): Cursor {
        val identifier: String? = uri.getLastPathSegment()
        for (stickerPack in stickerPackList) {
            if (identifier == stickerPack.identifier) {
                return getStickerPackInfo(uri, listOf(stickerPack))
            }
        }
        return getStickerPackInfo(uri, ArrayList())
    }

    /**
     * Produces one row per pack in the given list; an empty list gives a cursor with the ten
     * columns and no rows.
     */
    private fun getStickerPackInfo(uri: Uri, stickerPackList: List<StickersPackDTO>): Cursor {
        val cursor = MatrixCursor(
            arrayOf(
                WhatsAppStringKeys.STICKER_PACK_IDENTIFIER_IN_QUERY.value,
                WhatsAppStringKeys.STICKER_PACK_NAME_IN_QUERY.value,
                WhatsAppStringKeys.STICKER_PACK_PUBLISHER_IN_QUERY.value,
                WhatsAppStringKeys.STICKER_PACK_ICON_IN_QUERY.value,
                WhatsAppStringKeys.ANDROID_APP_DOWNLOAD_LINK_IN_QUERY.value,
                WhatsAppStringKeys.IOS_APP_DOWNLOAD_LINK_IN_QUERY.value,
                WhatsAppStringKeys.PUBLISHER_EMAIL.value,
                WhatsAppStringKeys.PUBLISHER_WEBSITE.value,
                WhatsAppStringKeys.PRIVACY_POLICY_WEBSITE.value,
                WhatsAppStringKeys.LICENSE_AGREEMENT_WEBSITE.value
            )
        )

        // Values are added in the same order as the columns above
        for (stickerPack in stickerPackList) {
            val builder = cursor.newRow()
            builder.add(stickerPack.identifier)
            builder.add(stickerPack.name)
            builder.add(stickerPack.publisher)
            builder.add(stickerPack.trayImageFile)
            builder.add(stickerPack.androidPlayStoreLink)
            // No iOS link is kept for a pack
            builder.add(null)
            builder.add(stickerPack.publisherEmail)
            builder.add(stickerPack.publisherWebsite)
            builder.add(stickerPack.privacyPolicyWebsite)
            builder.add(stickerPack.licenseAgreementWebsite)
        }

        // Registers the cursor for change notifications on the queried URI through the context's
        // resolver.
        cursor.setNotificationUri(context?.getContentResolver(), uri)
        return cursor
    }

    /**
     * The last path segment selects the pack; each of its stickers becomes one row whose emoji
     * column is the list joined with commas, so two emojis become a value like "a,b". An unknown
     * identifier gives an empty cursor.
     */
    private fun getStickersForAStickerPack(uri: Uri): Cursor {
        val identifier: String? = uri.getLastPathSegment()
        val cursor = MatrixCursor(
            arrayOf(
                WhatsAppStringKeys.STICKER_FILE_NAME_IN_QUERY.value,
                WhatsAppStringKeys.STICKER_FILE_EMOJI_IN_QUERY.value
            )
        )
        for (stickerPack in stickerPackList) {
            if (identifier == stickerPack.identifier) {
                for (sticker in stickerPack.stickers) {
                    cursor.addRow(
                        arrayOf(
                            sticker.imageFileName,
                            TextUtils.join(",", sticker.emojis)
                        )
                    )
                }
            }
        }
        cursor.setNotificationUri(context?.getContentResolver(), uri)
        return cursor
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Only the three query codes return data; asset codes and unmatched URIs both reach the
        // exception.
        val code = uriMatcher.match(uri)
        return if (code == WhatsAppIntKeys.METADATA_CODE.value) {
            getStickerPackInfo(uri, stickerPackList)
        } else if (code == WhatsAppIntKeys.METADATA_CODE_FOR_SINGLE_PACK.value) {
            getCursorForSingleStickerPack(uri)
        } else if (code == WhatsAppIntKeys.STICKERS_CODE.value) {
            getStickersForAStickerPack(uri)
        } else {
            throw IllegalArgumentException(
                "Unknown URI: " + uri
            )
        }
    }

    /**
     * Builds MIME strings as prefix, authority and segment joined by dots: the multi-item prefix
     * for all metadata and for sticker lists, the single-item prefix for one pack. Sticker assets
     * are reported as WebP and tray icons as PNG.
     */
    override fun getType(uri: Uri): String? {
        val code = uriMatcher.match(uri)
        return if (code == WhatsAppIntKeys.METADATA_CODE.value) {
            WhatsAppStringKeys.CURSOR_CONTAINS_ZERO_TO_INFINITY_ITEMS.value + "." + MainConfigs.CONTENT_PROVIDER_AUTHORITY + "." + WhatsAppStringKeys.METADATA.value
        } else if (code == WhatsAppIntKeys.METADATA_CODE_FOR_SINGLE_PACK.value) {
            WhatsAppStringKeys.CURSOR_CONTAINS_SINGLE_ITEM.value + "." + MainConfigs.CONTENT_PROVIDER_AUTHORITY + "." + WhatsAppStringKeys.METADATA.value
        } else if (code == WhatsAppIntKeys.STICKERS_CODE.value) {
            WhatsAppStringKeys.CURSOR_CONTAINS_ZERO_TO_INFINITY_ITEMS.value + "." + MainConfigs.CONTENT_PROVIDER_AUTHORITY + "." + WhatsAppStringKeys.STICKERS.value
        } else if (code == WhatsAppIntKeys.STICKERS_ASSET_CODE.value) {
            WhatsAppStringKeys.IMAGE_WEBP.value
        } else if (code == WhatsAppIntKeys.STICKER_PACK_TRAY_ICON_CODE.value) {
            WhatsAppStringKeys.IMAGE_PNG.value
        } else {
            throw IllegalArgumentException(
                "Unknown URI: " + uri
            )
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val segments = uri.pathSegments
        // For a path whose segments are x, pack1 and 01.webp, identifier is pack1 and fileName is
        // 01.webp; earlier segments are ignored.
        val identifier = segments[segments.size - 2]

        val stickerPack = getStickerPackById(identifier)
        val fileName = segments[segments.size - 1]

        // A file name equal to the tray constant selects the pack's tray image URI; any other name
        // is looked up among the pack's stickers.
        val imageUri = if (fileName == WhatsAppStringKeys.TRAY_IMG_FIELD.value) {
            stickerPack?.trayImageUri
        } else {
            stickerPack?.getStickerByFileName(fileName)?.uri
        }

        // Opens the stored image read-only. An unknown pack or file throws FileNotFoundException.
        val fileDescriptor =
            imageUri?.let { context?.contentResolver?.openFileDescriptor(it, WhatsAppStringKeys.R_MODE.value) }
                ?: throw FileNotFoundException("No image for URI: " + uri)
        // Offset 0 with UNKNOWN_LENGTH exposes the whole stored file. The mode argument is not
        // consulted, because the descriptor above is always opened with R_MODE.
        return AssetFileDescriptor(fileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    /**
     * Linear scan that returns the first pack with an equal identifier, or null when none matches.
     */
    private fun getStickerPackById(identifier: String): StickersPackDTO? {
        for (stickerPack in stickerPackList) {
            if (stickerPack.identifier == identifier)
                return stickerPack
        }
        return null
    }

    /**
     * The provider is read-only: insert, update and delete each throw
     * UnsupportedOperationException with the same message.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException(WhatsAppStringKeys.NOT_SUPPORTED.value)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException(WhatsAppStringKeys.NOT_SUPPORTED.value)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException(WhatsAppStringKeys.NOT_SUPPORTED.value)
    }

}
