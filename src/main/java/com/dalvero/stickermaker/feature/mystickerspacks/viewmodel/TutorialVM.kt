/*
 * Backs the home tutorial with analytics, dialogs and an in-app messaging listener. The listener
 * flips the shared TutorialUtil.isEnabledHideTutorial flag off when a message opens and back on
 * after it closes. openDialogs asks DialogsManager to open dialogs for the Tutorial source within
 * this view model's scope.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.notification.NotificationService
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils.TutorialUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val notificationService: NotificationService,
    private val dialogManager: DialogsManager,
) : ViewModel() {

    fun logShowingTutorial() {
        analyticsService.logEvent(AnalyticsEvent.DISPLAY_HOME_TUTORIAL)
    }

    fun listenFirebaseInAppMessaging() {
        notificationService.listenFirebaseInAppMessaging(
            onOpen = {
                TutorialUtil.isEnabledHideTutorial = false
            },
            onClose = {
                viewModelScope.launch {
                    // The flag comes back only 500 ms after close, and the launch is cancelled if
                    // the view model is cleared before then.
                    delay(500)
                    TutorialUtil.isEnabledHideTutorial = true
                }
            },
        )
    }

    fun openDialogs(){
        dialogManager.open(DialogActionSource.Tutorial, viewModelScope)
    }
}
