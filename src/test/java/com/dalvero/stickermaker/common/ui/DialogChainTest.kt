/*
 * Drives the notification-permission, rating and loading dialogs through one chain on a
 * Robolectric activity. Each dialog model is built by its factory from a shared graph and given
 * its own dialog state. The permission model also gets a request launcher from composition, whose
 * result reopens the chain. The test then opens sources step by step and, after each idleMain,
 * compares which dialogs want to show.
 */
package com.dalvero.stickermaker.common.ui

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM_Factory
import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM_Factory
import com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM_Factory
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionType
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.utils.StickersPackActionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogChainTest {
    private val graph = UiGraph()
    /**
     * setup() takes the activity through creation to resumed, so setContent can compose and the
     * launcher can register with it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val permissionVM = NotificationPermissionDialogVM_Factory.newInstance(
        graph.analytics, graph.dialogsManager, graph.permissionDialog, graph.notificationPermission, graph.dispatchers)
    private val ratingVM = RatingDialogVM_Factory.newInstance(graph.analytics, graph.dialogsManager, graph.rating)
    private val permission = graph.dialogState()
    private val rating = graph.dialogState()
    private val loading = graph.dialogState()

    init {
        // As the dialog initializers of Dialogs() hand over their states and the permission launcher.
        activity.setContent {
            // The launcher's callback logs the answer and reopens the chain from the source saved
            // in the permission state; this is how a grant leads on to the rating dialog.
            permissionVM.setState(rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
                permissionVM.logGrantPermission(it)
                permissionVM.openDialogs(permission.srcType.value)
            }, permission)
        }
        ratingVM.setState(rating)
        LoadingDialogVM_Factory.newInstance(graph.loading).setState(loading)
        idleMain()
    }

    /**
     * Order: permission, rating, loading.
     */
    private fun shown() = listOf(permission, rating, loading).map { it.needToShowDialog.value }

    @Test
    fun permissionThenRatingAfterAnAddAndTheLoadingDialogBeforeTheEditor() {
        // While the home tutorial is due, a page of packs opens nothing.
        permissionVM.openDialogs(DialogActionSource.RecommendedPacksResponse)
        idleMain()
        assertEquals(listOf(false, false, false), shown())

        // One pack added to WhatsApp with no ad due; as the next check shows, this source brings
        // up the permission dialog.
        val added = DialogActionSource.StickersPackDetailPage(StickersPackActionType.ADD_TO_WHATS_APP,
            AdActionType.IS_NOT_TIME_TO_SHOW, nrOfAddedStickersPacksToWhatsApp = 1, analyticsEvent = AnalyticsEvent.RECOMMENDED_PACK_DETAIL)
        permissionVM.openDialogs(added)
        idleMain()
        assertEquals(listOf(true, false, false), shown())

        // The permission dialog's button asks the system; its answer runs the chain on to the rating dialog.
        permissionVM.closeDialog(DialogActionType.OK_BTN_CLICK)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granted on the application before the result arrives, so any later check of the
        // permission finds it held.
        shadowOf(graph.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Handing the result back with the recorded request code routes it to the launcher's
        // callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleMain()
        assertEquals(listOf(false, true, false), shown())

        // Closing the rating dialog with its close button leaves the chain with nothing more to
        // show.
        ratingVM.closeDialog(DialogActionType.CLOSE_BTN_CLICK)
        idleMain()
        assertEquals(listOf(false, false, false), shown())

        // Opening the editor shows only the loading dialog, with the other two still closed.
        permissionVM.openDialogs(DialogActionSource.OpenEditor(AdActionType.INIT_SHOW))
        idleMain()
        assertEquals(listOf(false, false, true), shown())
    }
}
