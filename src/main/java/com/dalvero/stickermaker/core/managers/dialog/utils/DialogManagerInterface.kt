/*
 * Shared contract for dialog managers: a shared state, open and close with continuations, and the
 * checks they rely on.
 */
package com.dalvero.stickermaker.core.managers.dialog.utils

interface DialogManagerInterface {
    var state: DialogState?
    fun open(srcType: DialogActionSource, next:() -> Unit)
    /**
     * next defaults to a no-op, so callers may omit it.
     */
    fun close(dialogActionType: DialogActionType, next: (dialogActionSource: DialogActionSource) -> Unit = {})
    fun shouldOpenDialog(): Boolean
    fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean
    fun shouldInitDialog(): Boolean
}
