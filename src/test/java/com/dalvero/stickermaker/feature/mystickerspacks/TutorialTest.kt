/*
 * One Robolectric test of the first-run tutorial. After the tutorial view model logs and
 * subscribes, TutorialUtil.hideTutorial is called twice, first with its enable flag off and then
 * on. With the flag off, neither the shown state nor the stored first-run preference changes. With
 * it on, both turn false.
 */
package com.dalvero.stickermaker.feature.mystickerspacks

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.core.di.NotificationModule
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils.TutorialUtil
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM_Factory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialTest {
    private val g = MyPacksGraph()

    @Test
    fun tutorialShowsOnFirstRunUntilHiddenButStaysWhileAnInAppMessageIsOpen() {
        val vm = TutorialVM_Factory.newInstance(g.analytics, NotificationModule().provideNotificationService(), g.dialogs)
        // Neither of these calls may clear the stored first-run flag, which the next assertion
        // still expects to be set.
        vm.logShowingTutorial()
        vm.listenFirebaseInAppMessaging()
        assertTrue(SharedPreference.needToShowTutorial(g.ctx))
        val shown = mutableStateOf(true)

        TutorialUtil.isEnabledHideTutorial = false // what an open in-app message sets
        TutorialUtil.hideTutorial(shown, g.ctx)
        assertTrue(shown.value)
        assertTrue(SharedPreference.needToShowTutorial(g.ctx))

        // Hiding now clears the shown state and the stored preference alike.
        TutorialUtil.isEnabledHideTutorial = true
        TutorialUtil.hideTutorial(shown, g.ctx)
        assertFalse(shown.value)
        assertFalse(SharedPreference.needToShowTutorial(g.ctx))
        vm.openDialogs()
    }
}
