/*
 * Declares the single entry point that injects dependencies into an EraserActivity.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.eraser;

public interface EraserActivity_GeneratedInjector {
    void injectEraserActivity(EraserActivity eraserActivity);
}
