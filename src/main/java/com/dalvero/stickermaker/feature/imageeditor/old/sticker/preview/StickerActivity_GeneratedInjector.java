/*
 * Declares the hook that fills a StickerActivity with its dependencies.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

public interface StickerActivity_GeneratedInjector {
  void injectStickerActivity(StickerActivity stickerActivity);
}
