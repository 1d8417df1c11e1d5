/*
 * Runs page requests one at a time and sends each outcome to the caller's callbacks. loadNextItems
 * calls onRequest and passes a successful Result to onSuccess. A failed Result or a thrown
 * IOException goes to onNoNetwork when offline, or to onError otherwise, and is then logged.
 */
package com.elrivik.maker.common.data.helpers

import android.content.Context
import com.elrivik.maker.common.data.entities.ResponseBody
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import java.io.IOException

class Paging<Item>(
    private val context: Context,
    private val onRequest: suspend () -> Result<ResponseBody<Item>>,
    private val onError: suspend (Throwable) -> Unit,
    private val onNoNetwork: suspend () -> Unit,
    private val onSuccess: suspend (ResponseBody<Item>) -> Unit
) {

    /**
     * Guards against overlapping loads. The finally block resets it however a load ends.
     */
    private var isMakingRequest: Boolean = false

    suspend fun loadNextItems() {
        // A call that arrives while a load is running returns at once without queuing.
        if (isMakingRequest) return
        isMakingRequest = true
        // An IOException thrown by onRequest or a callback gets the same handling as a failed
        // Result. Other exceptions propagate after finally resets the flag.
        try {
            onRequest().onSuccess {
                onSuccess(it)
            }.onFailure {
                if (!context.isNetworkAvailable()) {
                    onNoNetwork()
                } else {
                    onError(it)
                }
                LogUtil.e(LogType.NetworkApi, it)
            }
        } catch (e: IOException) {
            if (!context.isNetworkAvailable()) {
                onNoNetwork()
            } else {
                onError(e)
            }
            LogUtil.e(LogType.NetworkApi, e)
        } finally {
            isMakingRequest = false
        }
    }

}
