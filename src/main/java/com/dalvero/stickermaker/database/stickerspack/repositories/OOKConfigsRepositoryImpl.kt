/*
 * Fetches a string-to-string config map from the API once and keeps it in memory, delivering
 * results through a callback. After a successful load, getConfigs answers at once from memory.
 * Otherwise it launches a coroutine on the IO dispatcher, stores the map and sets the flag on
 * success, and on any failure passes the current map. The two volatile fields are the state shared
 * between calls.
 */
package com.dalvero.stickermaker.database.stickerspack.repositories

import android.content.Context
import com.elrivik.maker.common.data.entities.Config
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository
import com.dalvero.stickermaker.core.providers.DispatcherProvider
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

class OOKConfigsRepositoryImpl @Inject constructor(
    private val apiRepository: ApiRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val log: AnalyticsService,
) : OOKConfigsRepository {

    /**
     * Volatile so that a flag set on the IO thread is seen by later callers on other threads.
     */
    @Volatile
    private var successfullyLoaded: Boolean = false
    @Volatile
    private var configs: Map<String, String> = HashMap()

    override fun getConfigs(context: Context, onComplete: (Map<String, String>) -> Unit) {
        // After one successful fetch, every later call gets the stored configs without a request.
        if (successfullyLoaded) {
            onComplete(configs)
            return
        }

        // The callback runs inside this IO coroutine, not on the caller's thread.
        CoroutineScope(dispatcherProvider.io).launch {
            try {
                val result = apiRepository.getConfigs()
                // The status is compared case-insensitively, so "success" and "SUCCESS" both
                // count.
                if (result.status.uppercase() == "Success".uppercase()) {
                    configs = (result.data as Config).configs
                    successfullyLoaded = true
                    onComplete(configs)
                } else {
                    // A non-success status is not counted as loaded, so the next call retries;
                    // it returns the previous configs, which are empty on the first call.
                    onComplete(configs)
                }
            } catch (exception: Exception) {
                // Errors are logged only when a network is present, but the callback still gets
                // the stored map either way.
                if (context.isNetworkAvailable()) {
                    log.logApiErrorEvent(
                        AnalyticsEvent.ERROR_PAGE_OPENED,
                        apiPath = "configs/android/phone",
                        exception.message
                    )
                }
                onComplete(configs)
            }

        }
    }
}
