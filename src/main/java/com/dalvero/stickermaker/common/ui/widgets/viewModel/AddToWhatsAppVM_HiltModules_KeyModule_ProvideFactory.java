/*
 * Exposes KeyModule's constant true for the AddToWhatsAppVM key as a Dagger Factory of Boolean.
 * create() returns one shared instance.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class AddToWhatsAppVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Auto-boxing the primitive from provide() goes through Boolean.valueOf, so every call yields
    // Boolean.TRUE.
    return provide();
  }

  public static AddToWhatsAppVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddToWhatsAppVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddToWhatsAppVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToWhatsAppVM_HiltModules_KeyModule_ProvideFactory();
  }
}
