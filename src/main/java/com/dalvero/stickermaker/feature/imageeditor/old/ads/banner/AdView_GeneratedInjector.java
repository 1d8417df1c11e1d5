/*
 * Declares the single entry point that injects dependencies into an AdView.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.ads.banner;

public interface AdView_GeneratedInjector {
    void injectAdView(AdView adView);
}
