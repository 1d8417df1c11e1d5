/*
 * Wraps the constant true from KeyModule as a Dagger Factory of Boolean, which is the map entry
 * that marks MyStickersPackDetailVM as injectable.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import dagger.internal.Factory;

public final class MyStickersPackDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyStickersPackDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyStickersPackDetailVM_HiltModules.KeyModule.provide();
  }

  /**
   * This holder idiom creates the single shared instance on the first create call, through JVM
   * class initialization, which is thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final MyStickersPackDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStickersPackDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
