/*
 * The view model keeps one lazily built slider state and loads the user's sticker packs from the
 * repository into that state's holders. init must run before getMyStickersPacks, because loading
 * reads the state and does nothing while it is null. Loading runs on the IO dispatcher in
 * viewModelScope and sets Error, Empty or Loaded on each emission, together with a refreshed pack
 * count. When a dev config flag is on and exactly one pack exists, sample packs are also written
 * to the repository.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrivik.maker.common.data.ListViewState
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksSliderState
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MyStickersPacksHorizontalListVM @Inject constructor(
    private val repository: MyStickersPackRepository,
    private val configService: ConfigService,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {
    /**
     * Stays null until the first init call, and isInitialized reads it.
     */
    var state: MyStickersPacksSliderState? = null

    fun init(
        context: Context,
        navigation: AppNavigator,
        needToShowTutorial: MutableState<Boolean>? = null,
        arrowTopPadding: MutableState<Offset>? = null,
        tutorialArea: MutableState<TutorialArea?>,
    ) {
        // Only the first call builds the state, so holders passed on later calls are ignored and
        // only the navigator is replaced.
        if (isInitialized().not()) {
            initStatesAndListeners(
                context,
                navigation,
                needToShowTutorial,
                arrowTopPadding,
                tutorialArea,
            )
        }
        // copy keeps every other field, including the holders from the first call, and swaps in
        // the latest navigator.
        state = state!!.copy(
            navigation = navigation
        )
    }

    private fun initStatesAndListeners(
        context: Context,
        navigation: AppNavigator,
        needToShowTutorial: MutableState<Boolean>? = null,
        arrowTopPadding: MutableState<Offset>? = null,
        tutorialArea: MutableState<TutorialArea?>,
    ) {
        state = MyStickersPacksSliderState(
            context = context,
            navigation = navigation,
            needToShowTutorial = needToShowTutorial,
            arrowTopPadding = arrowTopPadding,
            tutorialArea = tutorialArea
        )
    }

    fun getMyStickersPacks(
        pagination: Pagination = Pagination(),
    ): Flow<ListViewState<StickersPack>> = flow {
        // The flow body runs only when the returned flow is collected, and it launches nothing
        // while state is null.
        state?.run {
            // The job belongs to viewModelScope, so it is cancelled when the view model is
            // cleared, and it handles each repository emission until then.
            viewModelScope.launch(dispatcher.io) {
                repository.getMyStickersPacksFlow(pagination)
                    .catch { stickersPacks.value = ListViewState.Error(it) }
                    .collect {
                        // Runs before the empty check, so sample packs can be written while the
                        // current single-pack list is published.
                        insertFakeMyStickersPacks(it)
                        // The count is refreshed for both empty and non-empty results.
                        this@MyStickersPacksHorizontalListVM.state!!.countStickersPacks.value =
                            repository.countMyStickersPacks()
                        // An empty list becomes Empty and any other list becomes Loaded, for
                        // example one pack gives a Loaded list of size one.
                        if (it.isEmpty()) {
                            stickersPacks.value = ListViewState.Empty
                        } else {
                            stickersPacks.value = ListViewState.Loaded(it.toMutableList())
                        }
                    }
            }

        }
    }

    private fun isInitialized() = state != null

    // Seeds fake packs (reusing the first real sticker image) when the dev flag is on and only one pack exists.
    private fun insertFakeMyStickersPacks(it: List<StickersPack>) {
        // Only a list of exactly one pack qualifies, so zero or two or more packs skip seeding.
        if (configService.devConfigHelper.isEnabledDefaultMyStickersPacks() &&
            it.size == 1
        ) {
            viewModelScope.launch(dispatcher.io) {
                // Takes one real pack, and its first sticker's image is reused for every sample
                // sticker and tray image.
                val realPacks = repository.getMyStickersPacksList(
                    Pagination(limit = 1)
                )
                var lastId = 0L

                // The shared sample objects are changed in place before each one is inserted.
                FakeDataProvider.fakeStickersPacksList.apply {
                    forEach { pack ->
                        pack.stickers.forEach { sticker ->
                            sticker.image = realPacks.first().stickers.first().image
                        }
                        pack.trayImageFile = pack.stickers.first().image
                        // Each inserted pack gets the current time in milliseconds as its
                        // identifier, moved past the previous one when they would be equal.
                        lastId = maxOf(System.currentTimeMillis(), lastId + 1)
                        // Two packs handled within the same millisecond, say 1000, get "1000" and
                        // "1001".
                        pack.identifier = lastId.toString()
                        // Packs are inserted one at a time, in list order.
                        repository.insertMyStickersPack(pack)
                    }
                }
            }


        }

    }
}
