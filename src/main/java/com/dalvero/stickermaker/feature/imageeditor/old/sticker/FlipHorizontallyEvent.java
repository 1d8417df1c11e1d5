/*
 * Flip icon handler that passes direction 1, the horizontal flip.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
