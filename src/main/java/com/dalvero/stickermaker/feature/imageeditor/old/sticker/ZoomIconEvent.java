/*
 * Forwards each move on this handle to StickerView.zoomAndRotateCurrentSticker and reports the end
 * on release; a press does nothing.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.view.MotionEvent;

/**
 * Corner handle that zooms and rotates the selected sticker around its centre while dragged.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Release reports only when a listener is set and a sticker is selected.
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getCurrentSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
