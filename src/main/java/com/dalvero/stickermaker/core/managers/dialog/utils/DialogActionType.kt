/*
 * Lists the buttons that can close a dialog, each paired with the analytics event for that button.
 */
package com.dalvero.stickermaker.core.managers.dialog.utils

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent

enum class DialogActionType(val event: AnalyticsEvent) {
    OK_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_GOOD),
    BACKGROUND_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_BACKGROUND),
    CLOSE_BTN_CLICK(AnalyticsEvent.NOTIFICATIONS_POPUP_X)
}
