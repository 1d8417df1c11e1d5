/*
 * Home view model whose state HomeInitializer sets before content runs, while the drawer check
 * defers to the injected config service.
 */
package com.dalvero.stickermaker.stickers.screens.home

import androidx.lifecycle.ViewModel

import com.dalvero.stickermaker.core.services.configs.ConfigService

import javax.inject.Inject

class HomeVM @Inject constructor() : ViewModel() {

    @Inject
    lateinit var configService: ConfigService

    lateinit var state: HomeState

    fun needToUpdateDrawer(): Boolean {
        return configService.needToUpdateDataAfterCmpChanges()
    }
}
