/*
 * Callbacks from the pack strip: a tapped pack position, and a bound loading row.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

public interface StickerPackSelection {

    void onStickerPackSelected(final int selectedPackNr);

    void onLoadingDisplayed();
}
