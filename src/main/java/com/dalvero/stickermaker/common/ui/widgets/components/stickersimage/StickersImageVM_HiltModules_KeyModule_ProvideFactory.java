/*
 * Exposes KeyModule's constant true for the StickersImageVM key as a Dagger Factory of Boolean.
 * create() returns one shared instance.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.stickersimage;

import dagger.internal.Factory;

public final class StickersImageVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickersImageVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickersImageVM_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder is first initialized, on the first create() call, and
   * class initialization runs that only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final StickersImageVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickersImageVM_HiltModules_KeyModule_ProvideFactory();
  }
}
