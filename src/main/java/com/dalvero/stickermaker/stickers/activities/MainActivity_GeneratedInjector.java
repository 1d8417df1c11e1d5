/*
 * Declares the single method that injects dependencies into a MainActivity.
 */
package com.dalvero.stickermaker.stickers.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
