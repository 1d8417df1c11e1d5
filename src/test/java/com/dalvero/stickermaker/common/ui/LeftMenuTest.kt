/*
 * Drives the left menu's view model through onOptionClicked, passing each item by its enum name.
 * Each test then checks the click's effect on the navigator, on the rating and loading dialog
 * states, on the config service's consent state, or on intents started from the activity. The view
 * model, navigator and dialog managers all come from one UiGraph. Before a click, a test hands a
 * fresh DialogState to the manager it watches, so it can read afterwards what the click set.
 */
package com.dalvero.stickermaker.common.ui

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.dalvero.stickermaker.common.ui.navigation.Screens
import com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu.MenuItemType
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM_Factory
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeftMenuTest {
    private val graph = UiGraph()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val navigator = graph.navigator(activity)
    private val vm = LeftMenuVM_Factory.newInstance(graph.analytics, graph.configService, graph.rating, graph.loading, graph.googleCmp)

    /**
     * onOptionClicked takes the option as a string, so the enum's name is passed.
     */
    private fun click(item: MenuItemType) = vm.onOptionClicked(item.name, navigator, activity)

    @Test
    fun languageOpensItsPageRateShowsTheRatingDialogFeedbackWritesAMail() {
        click(MenuItemType.LANGUAGE)
        assertEquals(Screens.LanguagesScreen.name, navigator.getCurrentPage())

        // The state object is assigned before the click, and the assertion below reads that same
        // object to see the dialog asked for.
        val rating = graph.dialogState().also { graph.rating.state = it }
        click(MenuItemType.RATE)
        assertTrue(rating.needToShowDialog.value)

        click(MenuItemType.FEEDBACK)
        // Robolectric records the activities started from this activity; feedback starts a chooser
        // that wraps the mail intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This getParcelableExtra overload returns the extra already typed as an Intent.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun dataManagementShowsTheLoadingDialogUntilTheConsentFormAnswers() {
        val loading = graph.dialogState().also { graph.loading.state = it }
        click(MenuItemType.DATA_MANAGEMENT)
        // The loading dialog was displayed with the settings source, then hidden again once the
        // consent flow answered. The config service's consent state has also moved off NONE.
        assertTrue(loading.wasAlreadyDisplayed.value)
        assertEquals(DialogActionSource.OpenCmpFromSettings, loading.srcType.value)
        assertFalse(loading.needToShowDialog.value)
        assertNotEquals(GoogleCmpStatus.NONE, graph.configService.googleCmpState.value)
    }
}
