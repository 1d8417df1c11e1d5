/*
 * Bundles nine screen callbacks as function-typed properties, so one value can be handed around
 * instead of separate parameters; nothing here invokes them, so the builder of each instance
 * supplies every behavior.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspackdetail.helpers

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.feature.mystickerspacks.common.utils.PreventDialogType

/**
 * As a data class, copy can swap a single callback while keeping the other eight.
 */
data class MyStickersPackDetailListener(
    val openEditStickersPack: () -> Unit,
    val openPreventDialog: (PreventDialogType) -> Unit,
    val logEvent: (AnalyticsEvent) -> Unit,
    val openStickerEditor: (alphaIndex: Int, stickerImageUri: String) -> Unit,
    val executePreventDialogOnYesClick: () -> Unit,
    val executePreventDialogOnNoClick: () -> Unit,
    val back: () -> Unit,
    val saveStickersPack: () -> Unit,
    val openDialogs: (Boolean) -> Unit
)
