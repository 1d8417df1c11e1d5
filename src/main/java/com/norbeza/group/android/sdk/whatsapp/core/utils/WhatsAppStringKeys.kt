/*
 * Holds the string constants for the sticker module, each read through its value. They cover query
 * column names for pack and sticker metadata, provider path segments and MIME types, pieces of
 * file names, the preferences key for the stored pack list, and the intent action, extras and
 * package names used to hand a pack to WhatsApp and check whether it is whitelisted.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

enum class WhatsAppStringKeys(val value: String) {
    STICKER_PACK_IDENTIFIER_IN_QUERY("sticker_pack_identifier"),
    STICKER_PACK_NAME_IN_QUERY("sticker_pack_name"),
    STICKER_PACK_PUBLISHER_IN_QUERY("sticker_pack_publisher"),
    STICKER_PACK_ICON_IN_QUERY("sticker_pack_icon"),
    ANDROID_APP_DOWNLOAD_LINK_IN_QUERY("android_play_store_link"),
    IOS_APP_DOWNLOAD_LINK_IN_QUERY("ios_app_download_link"),
    PUBLISHER_EMAIL("sticker_pack_publisher_email"),
    PUBLISHER_WEBSITE("sticker_pack_publisher_website"),
    PRIVACY_POLICY_WEBSITE("sticker_pack_privacy_policy_website"),
    LICENSE_AGREEMENT_WEBSITE("sticker_pack_license_agreement_website"),
    STICKER_FILE_NAME_IN_QUERY("sticker_file_name"),
    STICKER_FILE_EMOJI_IN_QUERY("sticker_emoji"),
    METADATA("metadata"),
    STICKERS("stickers"),
    STICKERS_ASSET("stickers_asset"),
    /**
     * MIME type prefixes for cursors that return many rows or a single row.
     */
    CURSOR_CONTAINS_ZERO_TO_INFINITY_ITEMS("vnd.android.cursor.dir/vnd"),
    CURSOR_CONTAINS_SINGLE_ITEM("vnd.android.cursor.item/vnd"),
    IMAGE_WEBP("image/webp"),
    IMAGE_PNG("image/png"),
    NOT_SUPPORTED("Not supported"),
    TAG("StickerContentProvider"),
    /**
     * PATH_DELIMITER, PNG_EXT and TRAY_IMG_FIELD make up image paths in ReadWriteData, such as
     * filesDir/id-trayimage.png.
     */
    PATH_DELIMITER("/"),
    WEBP_EXT(".webp"),
    PNG_EXT(".png"),
    TRAY_IMG_FIELD("trayimage"),
    /**
     * ReadWriteData stores the JSON pack list under this key, so changing it hides packs saved
     * earlier.
     */
    PACKAGES_KEY("stickerbook"),
    R_MODE("r"),
    /**
     * Serves as a default argument and fallback value, and LogUtil returns it for blank message
     * parts.
     */
    EMPTY_STRING(""),
    GOOGLE_PLAY_URL("https://play.google.com/store/apps/details?id="),
    OOK_GROUP_FIELD("Acme Studio"),
    ACTION_ENABLE_STICKER_PACK("com.whatsapp.intent.action.ENABLE_STICKER_PACK"),
    EXTRA_STICKER_PACK_ID("sticker_pack_id"),
    EXTRA_STICKER_PACK_AUTHORITY("sticker_pack_authority"),
    AUTHORITY_QUERY_PARAM("authority"),
    IDENTIFIER_QUERY_PARAM("identifier"),
    CONSUMER_WHATSAPP_PACKAGE_NAME("com.whatsapp"),
    SMB_WHATSAPP_PACKAGE_NAME("com.whatsapp.w4b"),
    CONTENT_PROVIDER(".provider.sticker_whitelist_check"),
    QUERY_PATH("is_whitelisted"),
    QUERY_RESULT_COLUMN_NAME("result")
}
