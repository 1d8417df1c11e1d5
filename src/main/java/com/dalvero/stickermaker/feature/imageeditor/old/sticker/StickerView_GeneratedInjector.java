/*
 * Lets the injection framework fill a StickerView's injected members.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

public interface StickerView_GeneratedInjector {
  void injectStickerView(StickerView stickerView);
}
