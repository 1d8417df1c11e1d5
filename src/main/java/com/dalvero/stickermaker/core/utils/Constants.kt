/*
 * Shared constants: bundle, map and analytics keys, file extensions, a MIME pattern, default sizes
 * and HTTP status codes.
 */
package com.dalvero.stickermaker.core.utils

object Constants {
    const val EMPTY_STRING = ""
    const val MOCK_STRING = "Lorem ipsum"

    const val ERROR_FIELD = "error"
    const val IMAGE_FIELD = "image"
    const val IMAGE_FIELD_LOCAL = "imageLocal"
    const val ID_FIELD = "id"

    /**
     * This MIME wildcard matches every image subtype, for example image/png or image/jpeg.
     */
    const val IMAGE_TYPE = "image/*"
    const val IMAGE_ORIENTATION = "imageOrientation"

    const val ENDPOINT = "endpoint"
    const val LINK = "link"
    const val ERROR = "error"
    const val CAUSE = "cause"
    const val SOURCE = "source"
    const val COUNT = "count"
    const val FEATURE_TYPE = "FeatureType"
    const val AD_ACTION_TYPE = "adActionType"

    /**
     * JPG_EXT is appended to the given filename by saveAsJPG before the file or MediaStore entry
     * is created.
     */
    const val JPG_EXT = ".jpg"
    const val PNG_EXT = ".png"
    const val WEBP_EXT = ".webp"
    const val STORAGE_LINK = "storageLink"
    const val DEFAULT_SIZE = 8
    const val HOME_MOBILE_DEFAULT_SIZE = 5
    const val LOAD_TRY_NR = "loadTryNr"
    const val ERROR_500 = 500
    /**
     * This has the same value as HttpStatus.NO_INTERNET_CONNECTION.code.
     */
    const val ERROR_502 = 502
    const val NUM_100 = 100
    const val CHOSE_OTHER = "Chose Other"
    const val APPLICATION_ID = "com.dalvero.stickermaker.stickers"
    const val SOCIAL = "social"

    const val PATH = "path"
    const val STICKER_INDEX = "stickerIndex"
    const val ACTION = "action"
    const val PACKAGE = "package"
}
