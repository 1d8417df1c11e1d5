/*
 * Declares a single method that injects dependencies into an App instance.
 */
package com.dalvero.stickermaker.stickers;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
