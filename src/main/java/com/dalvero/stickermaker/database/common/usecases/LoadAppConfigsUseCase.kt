/*
 * Loads app configs in two async steps: defaults are fetched from OOKConfigsRepository, then
 * passed as a mutable map to ConfigService, and onConfigsLoaded runs after ConfigService's
 * completion callback.
 */
package com.dalvero.stickermaker.database.common.usecases

import android.app.Activity
import android.content.Context
import com.dalvero.stickermaker.core.services.configs.ConfigService
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoadAppConfigsUseCase @Inject constructor(
    private val configService: ConfigService,
    private val ookConfigsRepository: OOKConfigsRepository
) {
    /**
     * context must be an Activity, since it is cast before reaching ConfigService; another Context
     * type throws ClassCastException.
     */
    operator fun invoke(context: Context, onConfigsLoaded: () -> Unit) {
        ookConfigsRepository.getConfigs(context) { defaultConfigs ->
            configService.loadConfigs(context as Activity, defaultConfigs.toMutableMap()) {
                onConfigsLoaded()
            }
        }
    }
}
