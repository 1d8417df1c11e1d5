/*
 * Provides KeyModule's Boolean marker for StickerDetailItemVM. The factory holds no state, so
 * create() hands back one shared instance.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail;

import dagger.internal.Factory;

public final class StickerDetailItemVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickerDetailItemVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickerDetailItemVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final StickerDetailItemVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerDetailItemVM_HiltModules_KeyModule_ProvideFactory();
  }
}
