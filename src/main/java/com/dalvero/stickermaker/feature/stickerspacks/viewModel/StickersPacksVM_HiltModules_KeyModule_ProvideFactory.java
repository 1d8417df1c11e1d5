/*
 * Provides KeyModule's Boolean marker for StickersPacksVM. The factory holds no state, so create()
 * returns one shared instance.
 */
package com.dalvero.stickermaker.feature.stickerspacks.viewModel;

import dagger.internal.Factory;

public final class StickersPacksVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickersPacksVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickersPacksVM_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access through create(), and class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final StickersPacksVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickersPacksVM_HiltModules_KeyModule_ProvideFactory();
  }
}
