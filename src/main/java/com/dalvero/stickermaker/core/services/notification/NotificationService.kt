package com.dalvero.stickermaker.core.services.notification

import android.content.Context

interface NotificationService {
    /**
     * @param onOpen: in-app message impression event.
     * @param onClose: dismiss event.
     */
    fun listenFirebaseInAppMessaging(
        onOpen: () -> Unit,
        onClose: () -> Unit,
    )

    /**
     * Fetches the messaging token once. The two flags decide whether it is copied to the
     * clipboard.
     */
    fun subscribeOnFirebaseMessagingToken(
        mContext: Context,
        isEnabledTokenCopy: Boolean,
        isEnabledABTokenCopy: Boolean
    )
}
