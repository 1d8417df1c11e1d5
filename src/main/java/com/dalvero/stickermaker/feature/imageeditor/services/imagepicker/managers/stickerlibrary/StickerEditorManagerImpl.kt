package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.FeatureType
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity
import javax.inject.Inject

/**
 * Builds explicit intents from the injected context. Launch failures are logged as crashes instead
 * of being thrown to the caller.
 */
class StickerEditorManagerImpl @Inject constructor(private val context: Context,private val log: AnalyticsService) : StickerEditorManager {

    /**
     * Opens the Sticker Activity
     * @param contract The activity result launcher to launch the activity
     */
    override fun openStickerLibrary(contract: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // Only ActivityNotFoundException is caught here. Any other exception from launch reaches
        // the caller.
        try {
            val intent = Intent(context, StickerActivity::class.java)
            // The value is a plain string here, while openCropImageEditor passes FeatureType.IMAGE
            // under the same key. StickerActivity must read this string form.
            intent.putExtra("FeatureType", "STICKER_LIBRARY")
            contract.launch(intent)
        } catch (e: ActivityNotFoundException) {
            log.logCrash(AnalyticsEvent.STICKER_LIBRARY_NOT_OPENED, e)
        }
    }

    /**
     * Opens the Crop Activity
     * @param contract The activity result launcher to launch the activity
     * @param uri The URI of the input image
     */
    override fun openCropImageEditor(
        contract: ManagedActivityResultLauncher<Intent, ActivityResult>,
        uri: Uri
    ) {
        // Only IllegalStateException is caught here. The launcher throws it when launch is called
        // before registration. An ActivityNotFoundException still propagates.
        try {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtra("FeatureType", FeatureType.IMAGE)
            // The URI travels as its string form under "image".
            intent.putExtra("image", uri.toString())
            intent.putExtra("imageOrientation", 0)
            contract.launch(intent)
        } catch (e: IllegalStateException) {
            log.logCrash(AnalyticsEvent.CROP_IMAGE_NOT_OPENED, e)
        }
    }

    /**
     * Opens the Sticker Editor Activity
     * @param contract The activity result launcher to launch the activity
     */
    override fun openStickerImageEditor(
        contract: ManagedActivityResultLauncher<Intent, ActivityResult>,
        absolutePath: String,
        uri: Uri,
        onError: () -> Unit
    ) {
        try {
            val intent = Intent(context, StickerActivity::class.java)
            // The editor reads "image" as a file path: its save target.
            intent.putExtra("image", uri.path)
            // The file path is sent alongside the URI under "imageLocal".
            intent.putExtra("imageLocal", absolutePath)
            intent.putExtra("imageOrientation", 0)
            contract.launch(intent)
        } catch (e: IllegalStateException) {
            log.logCrash(AnalyticsEvent.STICKER_EDITOR_NOT_OPENED, e)
            // Runs after logging, and only when launch threw IllegalStateException.
            onError()
        }
    }
}
