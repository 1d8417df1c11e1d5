/*
 * Supplies the true value that KeyModule contributes for MainActivityVM, through one shared
 * factory object.
 */
package com.dalvero.stickermaker.stickers.activities;

import dagger.internal.Factory;

public final class MainActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainActivityVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final MainActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
