/*
 * View model for a screen of recommended sticker packs that pages through a remote list, marks
 * which packs WhatsApp already has, and turns an image returned by the sticker editor into a new
 * user pack. Loading runs on the IO dispatcher and writes to one Compose-observed DataState that
 * is replaced by copy on every change, so the UI recomposes from each step. An atomic flag keeps
 * page loads from overlapping, and getStickersPacks is also called again after app configs load.
 * Saving hands the new pack to the caller first, then stores it in the repository in the
 * background.
 */
package com.dalvero.stickermaker.feature.stickerspacks.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.helpers.DataState
import com.elrivik.maker.common.data.helpers.Paging
import com.elrivik.maker.common.data.utils.MyStickersPackData
import com.dalvero.stickermaker.common.ui.base.ShareViewModel
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.states.ShareStickerState
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager
import com.dalvero.stickermaker.core.managers.dialog.utils.DialogActionSource
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.core.services.share.ShareService
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager
import com.dalvero.stickermaker.common.ui.R as CommonR
import com.dalvero.stickermaker.feature.imageeditor.old.R as EditorR

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Sharing behaviour comes from ShareViewModel, which receives the share and analytics services
 * passed through here.
 */
class StickersPacksVM @Inject constructor(
    private val whatsApp: WhatsAppService,
    val loadRecommendedStickersPacksUseCase: LoadRecommendedStickersPacksUseCase,
    private val dialogManager: DialogsManager,
    shareService: ShareService,
    val myStickersPackRepository: MyStickersPackRepository,
    private val dispatcher: DispatcherProvider,
    val analyticsService: AnalyticsService,
    private val stickerEditorManager: StickerEditorManager,
    private val loadAppConfigsUseCase: LoadAppConfigsUseCase,
    val configService: ConfigService
) : ShareViewModel(shareService, analyticsService) {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var shareStickerState: ShareStickerState

    /**
     * Backed by Compose state, so every reassignment below notifies readers; fields are never
     * changed in place, only through copy.
     */
    var state: DataState<StickersPack> by mutableStateOf(
        DataState()
    )

    private fun isStickersPackAddedToWhatsApp(stickersPackId: String): Boolean {
        return whatsApp.isStickersPackAdded(stickersPackId)
    }

    /**
     * The first page is asked for only after the configs finish loading, from the use case's
     * callback.
     */
    fun onNetworkAvailable(context: Context) {
        loadAppConfigsUseCase(context) {
            getStickersPacks(context)
        }
    }

    /** Set while a getStickersPacks call runs: a call that overlaps it is dropped, so a page is not asked for twice. */
    private val isGettingStickersPacks = AtomicBoolean(false)

    /**
     * noCache is passed straight to the recommended-packs request for each page this call loads.
     */
    fun getStickersPacks(context: Context, noCache: Boolean = false) {
        // Returns at once if a load is in progress; the flag is cleared in invokeOnCompletion,
        // which runs whether the job completes, fails or is cancelled.
        if (!isGettingStickersPacks.compareAndSet(false, true)) return
        viewModelScope.launch(dispatcher.io) {
            val isNetworkAvailable = context.isNetworkAvailable()

            // isFirstLoading is true only when online and nothing is listed yet, so later pages
            // and offline starts don't show the first-load state.
            state = state.copy(
                isLoading = false,
                isFirstLoading = isNetworkAvailable && state.items.isEmpty(),
                isNoNetwork = !isNetworkAvailable
            )

            if (state.needToLoad()) {
                // Each callback below reassigns state from its current value, so results from
                // earlier steps are kept.
                val paging = Paging(
                    context = context,
                    onRequest = {
                        state = state.copy(isLoading = true)
                        val response = loadRecommendedStickersPacksUseCase.getRecommendedStickersPacksList(
                            page = state.page,
                            limit = if (Utils.isTablet(context)) 8 else 5,
                            noCache = noCache
                        )
                        // Status is compared case-insensitively
                        if (response.status.uppercase()
                            == "Success".uppercase()
                        ) {
                            Result.success(response)
                        } else {
                            // Any non-success status becomes a failure carrying the server
                            // message, which onError stores as the error text.
                            Result.failure(Throwable(response.message))
                        }
                    },
                    onError = { it ->
                        state = state.copy(
                            isLoading = false,
                            isFirstLoading = false,
                            error = it?.localizedMessage ?: ""
                        )
                    },
                    onNoNetwork = {
                        state = state.copy(isLoading = false, isNoNetwork = true)
                    },
                    onSuccess = {
                        it.data.stickerPacks.forEach { stickersPack ->
                            stickersPack.isAddedToWhatsApp = isStickersPackAddedToWhatsApp(stickersPack.identifier)
                        }
                        state = state.copy(
                            items = (state.items + it.data.stickerPacks).toMutableList(),
                            isLoading = false,
                            isFirstLoading = false,
                            page = state.nextPage(),
                            totalPages = it.data.totalPages,
                            endReached = state.page >= it.data.totalPages,
                            error = null,
                            isNoNetwork = false
                        )
                        openDialogs(DialogActionSource.RecommendedPacksResponse)
                    }
                )
                paging.loadNextItems()
            }
        }.invokeOnCompletion { isGettingStickersPacks.set(false) }
    }

    fun goBack(nav: AppNavigator, id: String?) {
        if (id != null) {
            // The check runs in the background, so cancel and navigation below happen without
            // waiting for it; the id is recorded only if WhatsApp reports the pack as added.
            viewModelScope.launch(dispatcher.io) {
                if (whatsApp.isStickersPackAdded(id)) {
                    whatsApp.lastSuccessfullyAddedStickersPack = id
                }
            }
        }

        whatsApp.cancel()
        nav.goBack()
    }
    fun getLastSuccessfullyAddedStickersPack() = whatsApp.lastSuccessfullyAddedStickersPack

    fun openDialogs(type: DialogActionSource) {
        dialogManager.open(type, viewModelScope)
    }

    fun saveSticker(
        context: Context,
        activityResult: ActivityResult?,
        onSuccessfullySaved: (StickersPack) -> Unit
    ) {
        // Does nothing unless the editor returned RESULT_OK with an "image" string extra.
        if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
            val imgUri = activityResult.data?.getStringExtra("image")
            if (imgUri != null) {
                saveMyStickersPack(context, imgUri, onSuccessfullySaved)
            }
        }
    }


    private fun saveMyStickersPack(context: Context, imgUri: String, onSuccessfullySaved: (StickersPack) -> Unit) {
        // A fresh pack is built on every save; nothing is merged into an existing pack.
        val stickersPackItem = StickersPack()
        analyticsService.logEvent(AnalyticsEvent.CREATE_SAVE_STICKER_PACK)
        stickersPackItem.type = "MY_PACK"

        // The sticker is numbered one past the pack's current sticker count.
        stickersPackItem.stickers.add(
            Sticker(stickersPackItem.stickers.size + 1, imgUri, "MY_PACK")
        )

        // An empty title or the empty-pack placeholder is replaced with the "my stickers" string.
        if (stickersPackItem.title.isEmpty() || stickersPackItem.title == context.getString(CommonR.string.empty_stickers_pack)) {
            stickersPackItem.title = context.getString(EditorR.string.my_stickers)
        }

        // The identifier is the current time in milliseconds, so two saves in the same millisecond
        // get the same identifier.
        stickersPackItem.identifier = System.currentTimeMillis().toString()
        // With no tray image set, the first sticker's image is used.
        if (stickersPackItem.trayImageFile.isEmpty()) {
            stickersPackItem.trayImageFile = stickersPackItem.stickers.first().image
        }

        // The caller gets the pack before the insert runs, so its id is not yet the one the
        // repository assigns.
        onSuccessfullySaved(stickersPackItem)
        viewModelScope.launch(dispatcher.io) {
            // The repository's insert result becomes the pack id before the pack is shared through
            // MyStickersPackData and the success event is logged.
            stickersPackItem.id = myStickersPackRepository.insertMyStickersPack(stickersPackItem).toLong()
            MyStickersPackData.setUpdatedMyStickersPack(stickersPackItem)
            analyticsService.logEvent(AnalyticsEvent.CREATE_SAVE_STICKER_PACK_SUCCESS)
        }
    }

    fun openStickerEditor(
        contract: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        absolutePath: String,
        uri: Uri
    ) {
        // The lambda runs only on the editor's error path and shows a toast; the EDIT_STICKER
        // event is logged either way.
        stickerEditorManager.openStickerImageEditor(contract, absolutePath, uri) {
            toastError(context)
        }
        analyticsService.logEvent(AnalyticsEvent.EDIT_STICKER)
    }

    private fun toastError(context: Context) {
        // Launched without a dispatcher, so it uses viewModelScope's main-thread dispatcher and
        // the toast is shown on the UI thread from any caller.
        viewModelScope.launch {
            Toast.makeText(context, EditorR.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    fun needToUpdateDataAfterRemoteConfigLoaded() = configService.needToUpdateDataAfterRemoteConfigLoaded()

    /**
     * The try number goes to the config service, which picks the storage link for it.
     */
    fun getLink(loadTryNr: Int) = configService.getStorageLink(loadTryNr)
}
