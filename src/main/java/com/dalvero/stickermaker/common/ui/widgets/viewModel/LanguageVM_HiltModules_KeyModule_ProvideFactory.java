/*
 * Wraps KeyModule.provide() for LanguageVM as a Dagger Factory of Boolean that always yields true.
 * create() returns a single instance built lazily through InstanceHolder on its first call.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class LanguageVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LanguageVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageVM_HiltModules_KeyModule_ProvideFactory();
  }
}
