/*
 * Wraps KeyModule.provide() for LeftMenuVM as a Dagger Factory of Boolean that always yields true.
 * create() returns one instance built lazily through InstanceHolder.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class LeftMenuVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeftMenuVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeftMenuVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LeftMenuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeftMenuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
