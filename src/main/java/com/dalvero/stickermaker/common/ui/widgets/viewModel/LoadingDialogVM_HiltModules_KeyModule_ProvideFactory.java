/*
 * Exposes KeyModule's constant true for the LoadingDialogVM key as a Dagger Factory of Boolean.
 * create() returns one shared instance.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class LoadingDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoadingDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoadingDialogVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder, which happens at the first create() call; class
     * initialization runs it only once.
     */
    private static final LoadingDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadingDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
