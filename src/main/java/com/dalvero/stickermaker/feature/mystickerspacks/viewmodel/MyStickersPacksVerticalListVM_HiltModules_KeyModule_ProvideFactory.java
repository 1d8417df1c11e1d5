/*
 * Supplies KeyModule's constant true for MyStickersPacksVerticalListVM as a Dagger Factory of
 * Boolean. That value serves as this view model's entry in the key map.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import dagger.internal.Factory;

public final class MyStickersPacksVerticalListVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyStickersPacksVerticalListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyStickersPacksVerticalListVM_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared instance is built when create first touches this holder. JVM class
   * initialization guarantees it is created once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MyStickersPacksVerticalListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStickersPacksVerticalListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
