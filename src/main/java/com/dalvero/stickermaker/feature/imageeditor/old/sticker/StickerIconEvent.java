/*
 * Touch-phase callbacks for the icons on a selected sticker. Each callback receives the
 * StickerView and the motion event.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.view.MotionEvent;

/**
 * 在当前贴纸选中时显示的图标有一个侦听器接口
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
