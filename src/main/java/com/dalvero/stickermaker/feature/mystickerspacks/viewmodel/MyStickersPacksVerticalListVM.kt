/*
 * ViewModel that holds a paged list of the user's sticker packs inside a MyStickersPacksState. The
 * first init call builds the state and listener, then seeds the list from any packs passed in.
 * Later init calls only merge one updated pack into the existing list. The listener's callbacks
 * load further pages from the repository on the io dispatcher and read a pack by index, so init
 * must run before the listener is used.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrivik.maker.common.data.entities.ResponseBody
import com.elrivik.maker.common.data.entities.StickersPack
import com.elrivik.maker.common.data.helpers.Paging
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.database.common.Pagination
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksListener
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksState
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyStickersPacksVerticalListVM @Inject constructor(
    val myStickersPackRepository: MyStickersPackRepository,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {

    /**
     * Stays null until the first init, and its non-null value is what isInitialized checks.
     */
    var state: MyStickersPacksState? = null
    /**
     * Assigned in initStatesAndListeners, so reading it before the first init throws.
     */
    lateinit var listener: MyStickersPacksListener

    fun init(
        context: Context,
        navigation: AppNavigator,
        stickersPacks: List<StickersPack>?,
        updatedStickersPack: StickersPack?
    ) {
        // On repeated calls the context, navigation and stickersPacks arguments are ignored.
        if (isInitialized())
            updateStickersPacksList(updatedStickersPack)
        else
            initStatesAndListeners(context, navigation) { getFirstPageOfStickersPacks(stickersPacks) }
    }

    /**
     * Does nothing for a null pack. A pack with a new id goes to the front of the list, while a
     * known pack stays in place and is swapped in later by getStickersPack through
     * updatedStickersPack.
     */
    private fun updateStickersPacksList(stickersPack: StickersPack?) {
        stickersPack?.let {
            state!!.run {
                var newList = stickersPacks.value.items.toMutableList()
                val existPack = newList.find { it!!.id == stickersPack.id }
                if (existPack == null)
                    newList.add(0, stickersPack)

                updatedStickersPack = stickersPack
                // A pack without stickers is dropped from the list
                if (it.stickers.isEmpty())
                    // Rebuilds from the current list value, so a front insertion made just above
                    // is discarded too.
                    newList = stickersPacks.value.items.filter { it?.id != stickersPack.id }.toMutableList()
                stickersPacks.value = stickersPacks.value.copy(items = newList)
            }
        }
    }

    private fun initStatesAndListeners(
        context: Context,
        navigation: AppNavigator,
        next: () -> Unit
    ) {
        state = MyStickersPacksState(navigation)
        // The first callback's value is used as the page size and the second as a list index, both
        // cast to Int.
        listener = MyStickersPacksListener({ getStickersPacks(context, it as Int) }, {
            getStickersPack(it as Int)!!
        })
        next.invoke()
    }

    private fun isInitialized() = state != null

    private fun getStickersPacks(context: Context, pageSize: Int = 12) {
        // Loads only when needToLoad() is true on the current value; otherwise the call does
        // nothing.
        state?.takeIf { it.stickersPacks.value.needToLoad() }?.run {
            viewModelScope.launch(dispatcher.io) {
                // The offset is the current item count, so with 24 items and a limit of 12 the
                // request asks for items 25 to 36. An empty result sets endReached, and both page
                // and totalPages get nextPage(). On error, isLoading is cleared and the message is
                // stored, or an empty string when none exists.
                Paging(
                    context,
                    onRequest = {
                        stickersPacks.value = stickersPacks.value.copy(isLoading = true)
                        val result = myStickersPackRepository.getMyStickersPacksList(
                            Pagination(
                                offset = stickersPacks.value.items.size,
                                limit = pageSize
                            )
                        )
                        Result.success(ResponseBody(data = result, message = "", status = ""))
                    }, onError = { t ->
                        val error = t?.localizedMessage ?: ""
                        stickersPacks.value = stickersPacks.value.copy(isLoading = false, error = error)
                    }, onNoNetwork = {}, onSuccess = { body ->
                        val newList = stickersPacks.value.items + body.data
                        stickersPacks.value = stickersPacks.value.copy(
                            items = newList.toMutableList(),
                            isLoading = false,
                            error = null,
                            page = stickersPacks.value.nextPage(),
                            totalPages = stickersPacks.value.nextPage(),
                            endReached = body.data.isEmpty()
                        )
                    }).loadNextItems()
            }
        }
    }

    /**
     * Seeds only when packs were passed and the list is still empty, and marks page 1 as loaded.
     */
    private fun getFirstPageOfStickersPacks(stickersPacks: List<StickersPack>?) {
        state?.takeIf { stickersPacks != null && it.stickersPacks.value.items.isEmpty() }?.run {
            this.stickersPacks.value = this.stickersPacks.value.copy(
                items = stickersPacks!!.toMutableList(), page = 1
            )
        }
    }

    /**
     * Returns null when state is null, which makes the listener's non-null assertion throw. If the
     * pack at the index has the same id as updatedStickersPack, that slot is overwritten in place
     * before it is read.
     */
    private fun getStickersPack(index: Int) = state?.run {
        updatedStickersPack?.let { pack ->
            if (stickersPacks.value.items[index]!!.id == pack.id)
                (stickersPacks.value.items as MutableList<StickersPack>)[index] = pack
        }
        stickersPacks.value.items[index]
    }

}
