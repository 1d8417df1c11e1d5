/*
 * Holds the close and event-logging callbacks that the rating dialog calls.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ratingdialog.helpers

data class RatingDialogListener(
    val closeDialog: (cancellable: Boolean) -> Unit,
    val logEvent: (tag: String, params: Map<String, String>) -> Unit,
)
