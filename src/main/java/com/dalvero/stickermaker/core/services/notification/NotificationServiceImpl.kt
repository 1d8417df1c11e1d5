/*
 * Connects the app to Firebase In-App Messaging and Firebase Cloud Messaging. One method routes
 * in-app message impression and dismiss events to caller callbacks. The other fetches the
 * messaging registration token asynchronously, logs it, and may copy it to the clipboard. The
 * class keeps no state of its own and works only through the Firebase singletons.
 */
package com.dalvero.stickermaker.core.services.notification

import android.content.Context
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvero.stickermaker.core.utils.StringUtil
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationServiceImpl @Inject constructor() : NotificationService {

    object Constant {
        /**
         * Used as the prefix of the token log line.
         */
        const val FIREBASE_MESSAGES_TOKEN = "FIREBASE_MESSAGES_TOKEN"
        const val firebaseErrMes = "Fetching FCM registration token failed"
    }

    //region inAppMessaging
    override fun listenFirebaseInAppMessaging(
        onOpen: () -> Unit,
        onClose: () -> Unit,
    ) {
        val mFirebaseInAppMessaging = FirebaseInAppMessaging.getInstance()

        // Clearing first means a repeat call replaces the earlier callbacks instead of adding
        // another pair, so each event reaches one onOpen or onClose.
        mFirebaseInAppMessaging.removeAllListeners()
        mFirebaseInAppMessaging.addImpressionListener {
            onOpen()
        }

        mFirebaseInAppMessaging.addDismissListener {
            onClose()
        }
    }
    //endregion

    //region firebase Messaging
    override fun subscribeOnFirebaseMessagingToken(
        mContext: Context,
        isEnabledTokenCopy: Boolean,
        isEnabledABTokenCopy: Boolean,
    ) {
        // The listener runs later, once the token request completes; a failed request is only
        // logged, and nothing is copied.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtil.d(LogType.Ads, Constant.firebaseErrMes)
                return@addOnCompleteListener
            }

            // Copying happens only for the pair (true, false); e.g. (true, true) logs the token
            // without copying it.
            if (isEnabledTokenCopy && !isEnabledABTokenCopy) {
                StringUtil.copyTextToClipboard(task.result, mContext)
            }

            LogUtil.d(
                LogType.TokenLog,
                "${Constant.FIREBASE_MESSAGES_TOKEN} ${task.result}"
            )
        }
    }
    //endregion
}
