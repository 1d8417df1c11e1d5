/*
 * Icon handler that removes the selected sticker from its StickerView when the touch is released.
 * Down and move do nothing.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
