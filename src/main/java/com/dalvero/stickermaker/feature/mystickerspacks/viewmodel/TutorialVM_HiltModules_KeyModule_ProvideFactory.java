/*
 * Wraps KeyModule's constant true for TutorialVM as a Dagger Factory of Boolean. The value is the
 * key map entry for this view model.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import dagger.internal.Factory;

public final class TutorialVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorialVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutorialVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single shared instance on first use of create. This is thread-safe
   * through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final TutorialVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialVM_HiltModules_KeyModule_ProvideFactory();
  }
}
