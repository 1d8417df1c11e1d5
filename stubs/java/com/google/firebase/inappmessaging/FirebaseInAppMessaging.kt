// Stand-in for Firebase In-App Messaging (not served by the reachable registries). With no campaign
// server no message ever arrives, so the listeners are only kept until removed.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    fun interface ImpressionListener {
        fun impressionDetected()
    }

    fun interface DismissListener {
        fun messageDismissed()
    }

    private val impressionListeners = mutableListOf<ImpressionListener>()
    private val dismissListeners = mutableListOf<DismissListener>()

    fun addImpressionListener(listener: ImpressionListener) {
        impressionListeners.add(listener)
    }

    fun addDismissListener(listener: DismissListener) {
        dismissListeners.add(listener)
    }

    fun removeAllListeners() {
        impressionListeners.clear()
        dismissListeners.clear()
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
