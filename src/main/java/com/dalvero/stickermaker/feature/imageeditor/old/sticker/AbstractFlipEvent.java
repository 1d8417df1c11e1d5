/*
 * Base handler for the flip icons. It ignores down and move, and on release it either edits a
 * TextSticker or flips the current sticker in the direction a subclass returns.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {//翻转文本时，变成可编辑模式
            stickerView.editCurrentSticker();
        } else {
            // Subclasses supply the direction value: 1 or 2.
            stickerView.flipCurrentSticker(getFlipDirection());
        }
    }

    protected abstract int getFlipDirection();
}
