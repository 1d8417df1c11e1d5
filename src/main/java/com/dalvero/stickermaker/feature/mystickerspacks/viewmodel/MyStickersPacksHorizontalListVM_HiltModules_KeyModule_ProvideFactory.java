/*
 * Exposes KeyModule's constant true for MyStickersPacksHorizontalListVM as a Dagger Factory of
 * Boolean. That value fills the key map entry for this view model.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import dagger.internal.Factory;

public final class MyStickersPacksHorizontalListVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyStickersPacksHorizontalListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyStickersPacksHorizontalListVM_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class delays building the single shared instance until create first reads INSTANCE.
   * JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MyStickersPacksHorizontalListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStickersPacksHorizontalListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
