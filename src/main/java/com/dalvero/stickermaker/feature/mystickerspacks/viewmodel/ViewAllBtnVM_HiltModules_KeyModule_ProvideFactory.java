/*
 * Exposes KeyModule's constant true for ViewAllBtnVM as a Dagger Factory of Boolean, filling this
 * view model's key map entry.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import dagger.internal.Factory;

public final class ViewAllBtnVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewAllBtnVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewAllBtnVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the single shared instance lazily on the first create call. Class
   * initialization keeps this thread-safe.
   */
  private static final class InstanceHolder {
    private static final ViewAllBtnVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewAllBtnVM_HiltModules_KeyModule_ProvideFactory();
  }
}
