/*
 * Flip icon handler that passes direction 2, the vertical flip.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
