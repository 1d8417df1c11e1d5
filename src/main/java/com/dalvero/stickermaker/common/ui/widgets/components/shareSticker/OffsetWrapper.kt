/*
 * Holds a mutable Float offset, starting at zero, in a shareable object.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker

class OffsetWrapper(var offset: Float = 0f)
