/*
 * Declares the single entry point that injects dependencies into a CropActivity.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop;

public interface CropActivity_GeneratedInjector {
    void injectCropActivity(CropActivity cropActivity);
}
