/*
 * Builds ImagePickerVM from the real permission, gallery, camera, sticker library, dialog and
 * database services, joined through the module methods and generated factories the app's component
 * calls. It hosts the view model's ImagePickerState composable in a plain ComponentActivity. Tests
 * call the view model's actions, then read from Robolectric's shadow which activity was started or
 * which permission was requested. The repository is lazy because it needs the activity's
 * application, which exists only after setUp. The save test passes ActivityResults in directly and
 * polls the database until the written pack appears.
 */
package com.dalvero.stickermaker.feature.imageeditor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManagerImpl
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManagerImpl
import com.dalvero.stickermaker.core.managers.permission.PermissionManagerImpl
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManagerImpl
import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl_Factory
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper_Factory
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImagePickerState
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM_Factory
import com.elrivik.maker.common.data.entities.StickersPack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = EditorTestApp::class)
class ImagePickerVMTest {
    private lateinit var activity: ComponentActivity
    private lateinit var vm: ImagePickerVM
    private val saved = mutableListOf<StickersPack>()
    /**
     * by lazy delays creation until first use, after setUp has assigned activity; reading the
     * lateinit earlier would throw. The view model and the test's own reads share this one
     * instance.
     */
    private val repository by lazy {
        MyStickersPackRepositoryImpl_Factory.newInstance(
            DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(
                DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(activity.application)),
            (activity.application as EditorTestApp).dispatcher, StickersPackMapper_Factory.newInstance())
    }

    /** The view model joined to the real services as the app's component joins them. */
    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as EditorTestApp
        val analytics = app.analytics
        // This one PermissionManagerImpl instance goes to the notification permission manager, the
        // gallery and camera managers and the picker service.
        val permissions = PermissionManagerImpl(app)
        val dialogs = DialogsManager(app,
            NotificationPermissionDialogManagerImpl(app, analytics, NotificationPermissionManagerImpl(app, permissions)),
            RatingDialogManagerImpl(app, analytics, app.interstitial), app.loading)
        val module = ImagePickerModule()
        val service = module.provideImagePickerService(module.provideGalleryManager(permissions, analytics),
            module.provideCameraManager(permissions, analytics), module.provideStickerLibraryManager(app, analytics), permissions)
        vm = ImagePickerVM_Factory.newInstance(analytics, service, app.interstitial, repository, app.dispatcher, dialogs)
        // The composable's pack callback appends to saved; the trailing empty lambda does nothing.
        // Idling the looper afterwards runs pending main-thread work, so the composition is in
        // place before any test calls the view model.
        activity.setContent { ImagePickerState(vm, AppNavigator(), { _, pack, _, _ -> saved += pack }) {} }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next activity started for result from the shadow's queue and returns its action, or
     * null if the queue is empty. Each call consumes one entry.
     */
    private fun nextAction(): String? = shadowOf(activity).nextStartedActivityForResult?.intent?.action

    @Test
    fun galleryOpensAtOnceAndTheStickerLibraryOpensTheEditor() {
        vm.openGallery()
        // The test expects the content picker intent at once, with GALLERY recorded as the
        // permission type.
        assertEquals(PermissionType.GALLERY, vm.state.permissionType.value)
        assertEquals(Intent.ACTION_GET_CONTENT, nextAction())

        vm.openStickerLibrary()
        // There is no ?. here, so a missing editor launch fails with a NullPointerException.
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StickerActivity::class.java.name, editor.component?.className)
        assertEquals("STICKER_LIBRARY", editor.getStringExtra("FeatureType"))
    }

    @Test
    fun cameraAsksForItsPermissionAndARefusalLeadsToTheSettings() {
        vm.openCamera()
        // lastRequestedPermission holds the request code and permissions the activity asked for.
        // The test reuses them below to answer the request as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The denial goes through the activity's own callback, and idling the looper lets it reach
        // the view model before needToShowPermissionDialog is read.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.needToShowPermissionDialog())

        // Opening settings clears the dialog flag and starts the app details screen. That screen
        // is started with startActivity, so it is read from nextStartedActivity, not the
        // for-result queue.
        vm.openPermissionSettings()
        assertFalse(vm.needToShowPermissionDialog())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Granting the permission in the shadow application mimics the user enabling it in
        // settings. The next openCamera is then expected to start the capture intent directly.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        vm.openCamera()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextAction())
    }

    @Test
    fun savedStickerStartsAPersonalPackInTheDatabase() {
        // A result that carries an "error" extra must not reach the callback, even with RESULT_OK,
        // so saved stays empty.
        vm.saveSticker(activity, ActivityResult(Activity.RESULT_OK, Intent().putExtra("image", "/data/s.webp").putExtra("error", "too big"))) { _, _, _ -> saved += StickersPack() }
        assertTrue(saved.isEmpty())

        // Without the error extra, the callback gets a pack whose only sticker links to the
        // returned path.
        vm.saveSticker(activity, ActivityResult(Activity.RESULT_OK, Intent().putExtra("image", "/data/s.webp"))) { pack, _, _ -> saved += pack }
        assertEquals(listOf("/data/s.webp"), saved.single().stickers.map { it.link })
        val stored = runBlocking {
            var packs = emptyList<StickersPack>()
            // The insert can land after saveSticker returns. This polls up to 100 times, 50 ms
            // apart (about five seconds) and stops once the list is non-empty.
            repeat(100) { if (packs.isEmpty()) { Thread.sleep(50); packs = repository.getMyStickersPacksList(com.dalvero.stickermaker.database.common.Pagination()) } }
            packs
        }
        // The new pack takes its one sticker as the tray image and is stored with the personal
        // pack type.
        assertEquals("/data/s.webp", stored.single().trayImageFile)
        assertEquals("MY_PACK", stored.single().type)
    }
}
