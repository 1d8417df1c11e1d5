/*
 * Declares the hook that fills a TextEditorDialogFragment with its dependencies.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

public interface TextEditorDialogFragment_GeneratedInjector {
  void injectTextEditorDialogFragment(TextEditorDialogFragment textEditorDialogFragment);
}
