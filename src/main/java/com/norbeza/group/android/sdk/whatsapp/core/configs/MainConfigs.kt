/*
 * Holds process-wide mutable settings: setConfigs writes the package, storage and logging values,
 * and StickerContentProvider sets the authority in onCreate.
 */
package com.norbeza.group.android.sdk.whatsapp.core.configs

import com.norbeza.group.android.sdk.whatsapp.core.utils.WhatsAppStringKeys

internal object MainConfigs {
    var CONTENT_PROVIDER_AUTHORITY = WhatsAppStringKeys.EMPTY_STRING.value
    var VERBOSE_LOGGING = false
    var PACKAGE_ID = WhatsAppStringKeys.EMPTY_STRING.value
    var STORAGE_URI = WhatsAppStringKeys.EMPTY_STRING.value
}
